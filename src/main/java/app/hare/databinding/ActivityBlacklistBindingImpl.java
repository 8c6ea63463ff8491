/*
 * Connects the blacklist layout to its parent binding. The static table gives four view ids slots
 * 1 to 4, mapBindings fills a five-slot array whose slot 0 is the root, and the second constructor
 * passes those slots to the parent in its parameter order. A single dirty flag word, guarded by
 * the instance lock, is the only binding state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public class ActivityBlacklistBindingImpl extends ActivityBlacklistBinding {

    /**
     * 空包含的  VIEW (null)
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     *  SPARSE   ARRAY  KEY （ID）  -   VAULE（位置索引）
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        /**
         * TITLE  bar
         */
        sViewsWithIds.put(R.id.title_bar, 1);


        sViewsWithIds.put(R.id.ll_list_1, 2);
        sViewsWithIds.put(R.id.iv_all_app, 3);
        sViewsWithIds.put(R.id.rv_app_list, 4);
    }

    /**
     * Begins at -1, so a fresh binding counts as pending before its first executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;


    public ActivityBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     *   绑定中 - 是否有  其余 绑定的   存在
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     *    所有的绑定都失效
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     *  执行绑定 - 清除标记
     */
    @Override
    public void executeBindings() {
        //  同步锁 - 基于该实例
        synchronized (this) {
            //  执行的  FALGS
            dirtyFlags = 0;
        }
    }


    public ActivityBlacklistBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,

                //  需要绑定的 VIEW
                (ImageView) bindings[3], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (HareCustomTitleBar) bindings[1]);

        /**
         *   根布局
         */
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared only after mapping has read it, and setRootTag below then ties
        // the view to this binding.
        this.rootLayout.setTag(null);


        /**
         * 对ROOTVIEW  设置 TAG
         */
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
