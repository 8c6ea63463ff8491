/*
 * Binds the disconnected-tips layout: a click handler goes on one ad frame, and a server record
 * fills the country and speed-tips texts. Setters store the value, set a bit in mDirtyFlags,
 * notify observers and request a rebind. executeBindings clears the flags under a lock and updates
 * only the views whose bits were set. It does this in the same way as the connected-tips binding,
 * but with a different view-to-slot layout.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

public class ActivityDisconnectedTipsBindingImpl extends ActivityDisconnectedTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts these id-only views in slots 4 to 6; slots 0 to 3 hold the root, the two texts and
        // the top ad frame, whose tags the constructor clears.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.ll_vip, 5);
        sViewsWithIds.put(R.id.ad_disconnected_templateView, 6);
    }
    // bit 0: click handler, bit 1: server info, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSpeedTips;
    @NonNull
    public final TextView tvCountry;

    public ActivityDisconnectedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDisconnectedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false; the casts follow the superclass parameter order, with slot 6 as the bottom ad
        // frame and slot 3 as the top one.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (HareCustomTitleBar) bindings[4]
                );
        // flAdTop keeps a reference here because executeBindings sets its click listener.
        this.flAdTop.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSpeedTips = (TextView) bindings[1];
        this.tvSpeedTips.setTag(null);
        this.tvCountry = (TextView) bindings[2];
        this.tvCountry.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills the texts and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them, since bit 2 already selects every
                // view group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one group still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 3 are recognized; any other id returns false, and a mistyped value fails
        // at the cast.
        if (1 == variableId) {
            setClickHandler((DebounceClickListener) variable);
        }
        else if (3 == variableId) {
            setServerInfo((ServerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClickHandler(@Nullable DebounceClickListener ClickHandler) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules the rebind instead of changing the listener at once.
        super.requestRebind();
    }
    @Override
    public void setServerInfo(@Nullable ServerInfo ServerInfo) {
        this.serverInfo = ServerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags together keeps a bit that a concurrent
            // setter sets for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebounceClickListener clickHandler = this.clickHandler;
        ServerInfo serverInfo = this.serverInfo;
        String speedTipsJavaLangStringTvSpeedTips = null;
        String countryJavaLangStringTvCountry = null;

        // 0x5 selects the click-handler bit or the full rebind; a null handler removes the frame's
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.flAdTop.setOnClickListener(clickHandler);
        }
        // Example: with flags 0x1 only, 0x1 & 0x6 is 0, so the texts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null serverInfo leaves both strings null, and those nulls are passed to
                // setText.
                if (serverInfo != null) {
                    // read serverInfo.speedTips
                    speedTipsJavaLangStringTvSpeedTips = serverInfo.getSpeedTips();
                    // read serverInfo.country
                    countryJavaLangStringTvCountry = serverInfo.getCountry();
                }
            TextViewBindingAdapter.setText(this.tvSpeedTips, speedTipsJavaLangStringTvSpeedTips);
            TextViewBindingAdapter.setText(this.tvCountry, countryJavaLangStringTvCountry);
        }
    }
}
