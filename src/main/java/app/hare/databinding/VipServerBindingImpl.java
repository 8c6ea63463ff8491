/*
 * Backs the VIP server list binding. Five view ids get slots 1 to 5, mapBindings fills a six-slot
 * array with the root LinearLayout at slot 0, and the constructor passes slots 5, 2, 4, 1 and 3,
 * in that order, to the parent constructor. The only binding state is a dirty flag word under the
 * instance lock: invalidateAll sets it before requestRebind, and executeBindings clears it without
 * writing any views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public class VipServerBindingImpl extends ActivityVipListBinding {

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
        sViewsWithIds.put(R.id.tv_vip_watch_ad_tips, 3);
        sViewsWithIds.put(R.id.recycle_vip_server, 4);
        sViewsWithIds.put(R.id.fl_ad_loading, 5);
    }

    /**
     * Starts at -1, so the binding reports pending work until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;


    public VipServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 plus the five ids in sViewsWithIds; a smaller count would leave no room for
        // fl_ad_loading at slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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


    public VipServerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: fl_ad_loading first, then
        // ll_list_1, recycle_vip_server, title_bar and tv_vip_watch_ad_tips.
        super(bindingComponent, view, 0,

                //  需要绑定的 VIEW
                (FrameLayout) bindings[5],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[4], (HareCustomTitleBar) bindings[1],
                (TextView) bindings[3]);

        /**
         *   根布局
         */
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        /**
         * 对ROOTVIEW  设置 TAG
         */
        setRootTag(view);
        // Moves the flag word from -1 to 1 and requests the first rebind.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        return true;
    }

}
