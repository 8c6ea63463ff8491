/*
 * Concrete binding for the node-unavailable layout: it resolves the views into an array, stores
 * them, and attaches the click handler to the left and right text views. Its only state is a dirty
 * bit mask guarded by synchronized(this). setClickHandler and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the mask before pushing values to the views. Flag 1
 * marks a changed click handler and flag 4 a full invalidate, so either one reattaches the
 * listeners.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.DebounceClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

public class NodeUnavailableBindingImpl extends NodeUnavailableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Only the title bar and the ad frame are looked up by id, into slots 3 and 4. Slots 0 to
        // 2 are filled by mapBindings from view tags, which is why those three views have their
        // tags cleared below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.fj.hzx.hare.R.id.title_bar, 3);
        viewsWithIds.put(com.fj.hzx.hare.R.id.ad_disconnected_templateView, 4);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public NodeUnavailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each index 0 to 4 read in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public NodeUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // set this binding property root as the nested scroll view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags only served to locate these views in mapBindings, so they are cleared once the
        // views are held. setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        // set this as variable root.
        setRootTag(root);

        // Sets the full-invalidate flag so the first executeBindings assigns the click handler,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // a dirty flag was set.
                return true;
            }
        }
        // none dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here: flag 4 alone passes the mask-5 test in
            // executeBindings, so every binding is redone.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object is tracked and a field change never
        // triggers a rebind.
        return false;
    }

    /**
     * 数据源-变量绑定
     * @return  true if the variable is set, false if the variable is not in the variable set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to the click handler and id 3 to the server info; any other id
        // makes the method return false.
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

    /**
     * 设置点击事件
     * @param clickHandler The new value for clickHandler
     */
    @Override
    public void setClickHandler(@Nullable DebounceClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Flag 1 must be set before requestRebind so that executeBindings knows the listeners
            // need resetting. notifyPropertyChanged(1) tells property-change listeners that
            // variable 1 changed.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * 设置数据源
     * @param serverInfo The new value for serverInfo
     */
    @Override
    public void setServerInfo(@Nullable ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during the
            // rebind leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DebounceClickListener clickHandler = this.clickHandler;
        // 5 is flags 1 and 4 together. For example, the mask 4 left by invalidateAll gives 4 & 5 =
        // 4, so both text views receive the current handler; if that handler is null, their
        // listeners are removed.
        if ((dirtyFlags & 5) != 0) {
            this.leftText.setOnClickListener(clickHandler);
            this.rightText.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
