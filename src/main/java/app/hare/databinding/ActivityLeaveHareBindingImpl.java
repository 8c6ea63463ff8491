/*
 * Binds the exit layout, whose views are only looked up and never given values. Construction maps
 * three slots, stores the views in fields and schedules one rebind, and each binding pass merely
 * clears the pending flag. No variable or observable field is accepted.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

/**
 * This binding has no variables. executeBindings only clears the flag.
 */
public class ActivityLeaveHareBindingImpl extends ActivityLeaveHareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root owns slot 0, so the two ids use 1 and 2 and mapBindings needs 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows it to bit 0.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLeaveHareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityLeaveHareBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed first because the superclass takes the ad container before the title
        // bar.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (HareCustomTitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root layout; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed objects, so no change can ever ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
