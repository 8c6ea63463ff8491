/*
 * Binds the home layout, whose only variable is the click listener put on eight views.
 * Construction maps sixteen slots, passes the views found by id to the superclass, keeps slots 1
 * to 8 in clickViews and schedules a full rebind. setClick or setVariable raises bit 0 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then sets the
 * current listener on all eight views if either bit was set.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HomeView;

import app.util2.DebounceClickListener;

/**
 * Binds the home layout. The click variable goes on the eight tagged views (binding_1 to 8:
 * ll_select_server, btn_connect_view, iv_position, iv_set, iv_vip, btn_free_vip, iv_exit,
 * ll_add_hour), whose ids HareMainActivity.onClick tests. The connect view is the clickable HomeView
 * btn_connect_view itself.
 */
public class ActivityMainHpBindingImpl extends ActivityMainHpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 are the tagged views, 9 to 15 are found by id, so 16 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_ad, 9);
        sViewsWithIds.put(R.id.fl_flag, 10);
        sViewsWithIds.put(R.id.iv_flag, 11);
        sViewsWithIds.put(R.id.iv_line, 12);
        sViewsWithIds.put(R.id.ll_connected, 13);
        sViewsWithIds.put(R.id.tv_location, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
    }
    // bit 0: click, bit 1: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View[] clickViews = new View[8];

    public ActivityMainHpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityMainHpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the HomeView, so the connect view is both a superclass field and clickViews[1]
        // and gets the same listener.
        super(bindingComponent, root, 0
                , (HomeView) bindings[2], (FrameLayout) bindings[9], (FrameLayout) bindings[10]
                , (ImageView) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[13]
                , (TextView) bindings[14], (TextView) bindings[15]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 8 are copied in order, so clickViews[i] is slot i + 1; each slot must hold a
        // view, since setTag is called on it.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i] = (View) bindings[i + 1];
            clickViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and bit 1 alone is enough for the 0x3 test in
            // executeBindings to rebind the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the click variable; a value that is not a DebounceClickListener throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            setClick((DebounceClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable DebounceClickListener Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebounceClickListener click = this.click;
        // Example: after setClick only, the flags are 0x1, and 0x1 & 0x3 is nonzero, so all eight
        // views get the listener; a null click clears their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View v : clickViews) {
                v.setOnClickListener(click);
            }
        }
    }
}
