/*
 * Links the splash loading layout to its parent binding. Four view ids are given slots 1 to 4,
 * mapBindings fills a five-slot array with the root FrameLayout at slot 0, and the constructor
 * forwards the slots to the parent. Binding state is one dirty flag word under the instance lock:
 * invalidateAll sets it before a rebind is requested, and executeBindings clears it.
 * executeBindings updates no view because the binding has no variables.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;

public class FragmentSplashLoadingBindingImpl extends FragmentSplashLoadingBinding {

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
        sViewsWithIds.put(R.id.ll_icon, 1);
        sViewsWithIds.put(R.id.iv_splash, 2);
        sViewsWithIds.put(R.id.progress_line, 3);
        sViewsWithIds.put(R.id.fl_ad_container, 4);
    }

    /**
     * -1 is nonzero, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;


    public FragmentSplashLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // A count of 5 covers slot 0 plus the four slots in sViewsWithIds.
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
            // The flag is set under the lock before requestRebind, so the scheduled pass sees
            // pending work.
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


    public FragmentSplashLoadingBindingImpl(DataBindingComponent bindingComponent,
            View view, Object[] bindings) {
        // The mapping is fl_ad_container (slot 4) to frameLayout, iv_splash (slot 2) to imageView,
        // ll_icon (slot 1) to llIcon and progress_line (slot 3) to progressLine.
        super(bindingComponent, view, 0,

                //  需要绑定的 VIEW
                (FrameLayout) bindings[4],
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (SeekBar) bindings[3]);

        /**
         *   根布局
         */
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is cast to FrameLayout, so the layout's root element must be one for this cast
        // to hold.
        this.rootLayout.setTag(null);

        /**
         * 对ROOTVIEW  设置 TAG
         */
        setRootTag(view);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }
}
