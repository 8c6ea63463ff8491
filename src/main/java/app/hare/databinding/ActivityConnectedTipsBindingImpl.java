/*
 * Connects the connected-tips layout's views to two bindable values, a click listener and a server
 * record, and defers the view updates until executeBindings runs. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the same lock. It then applies only the view groups
 * whose bits are set, so a change to one value leaves the views of the other value alone.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

/**
 * Binds the connected-tips layout. The clickHandler listener goes on both the free-VIP button and the
 * add-hour row, and serverInfo fills the country and speed-tips text.
 */
public class ActivityConnectedTipsBindingImpl extends ActivityConnectedTipsBinding {

    /**
     * Null because the layout includes no other layouts; it is still passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the resource IDs of these views to slots 5 to 9 of the bindings array; slots 0 to 4
        // hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_vip_flag, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.ll_vip, 8);
        sViewsWithIds.put(R.id.ad_connected_templateView, 9);
    }
    // bit 0: click listener, bit 1: server info, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvSpeedTips;

    public ActivityConnectedTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must be larger than the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityConnectedTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are watched, which is why onFieldChange
        // always returns false; the casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (HareCustomTitleBar) bindings[5]
                , (TextView) bindings[7]
                );
        // Clears the layout tag that was used to locate each bound view.
        this.btnFreeVip.setTag(null);
        this.llAddHour.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvCountry = (TextView) bindings[1];
        this.tvCountry.setTag(null);
        this.tvSpeedTips = (TextView) bindings[2];
        this.tvSpeedTips.setTag(null);
        // Links the root view to this binding so the data binding library can find the binding
        // from the view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings sets both listeners and both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 2 already covers every group and
                // the single bits add nothing to it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has view updates to make.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 3 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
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
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings; the views do not change in this call.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one lock means a setter that runs during the
            // rebind sets its bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebounceClickListener clickHandler = this.clickHandler;
        ServerInfo serverInfo = this.serverInfo;
        String countryJavaLangStringTvCountry = null;
        String speedTipsJavaLangStringTvSpeedTips = null;

        // 0x5 selects the clickHandler bit or the full rebind. A null clickHandler removes both click
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnFreeVip.setOnClickListener(clickHandler);
            this.llAddHour.setOnClickListener(clickHandler);
        }
        // 0x6 selects the serverInfo bit or the full rebind; after setServerInfo alone the flags
        // are 0x2, so 0x2 & 0x5 is 0 and the listeners are skipped, while 0x2 & 0x6 is 2 and both
        // texts are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null serverInfo both strings stay null, and null is what gets passed to
                // setText for both views.
                if (serverInfo != null) {
                    // read serverInfo.country
                    countryJavaLangStringTvCountry = serverInfo.getCountry();
                    // read serverInfo.speedTips
                    speedTipsJavaLangStringTvSpeedTips = serverInfo.getSpeedTips();
                }
            TextViewBindingAdapter.setText(this.tvCountry, countryJavaLangStringTvCountry);
            TextViewBindingAdapter.setText(this.tvSpeedTips, speedTipsJavaLangStringTvSpeedTips);
        }
    }
}
