/*
 * Concrete binding for the server list layout. It only finds the views and hands them to the base
 * class, because the layout binds no values. The constructor maps seven views, clears the root's
 * tag and tags the root with this binding. The dirty mask then cycles between 1 after
 * invalidateAll and 0 after executeBindings, without ever touching a view.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ServerListFlightBindingImpl extends ServerListFlightBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // All six child views are looked up by id into slots 1 to 6; slot 0 holds the tagged root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.fj.hzx.hare.R.id.title_bar, 1);
        viewsWithIds.put(com.fj.hzx.hare.R.id.ll_list_1, 2);
        viewsWithIds.put(com.fj.hzx.hare.R.id.rg_title, 3);
        viewsWithIds.put(com.fj.hzx.hare.R.id.t1, 4);
        viewsWithIds.put(com.fj.hzx.hare.R.id.t2, 5);
        viewsWithIds.put(com.fj.hzx.hare.R.id.recycle_busy_server, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ServerListFlightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size for the slots 0 to 6 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ServerListFlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // set this as variable root.
        setRootTag(root);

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
            // Flag 1 is the only flag. It just makes hasPendingBindings report true until the next
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 数据源-变量绑定
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the only work here, since no view receives a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
