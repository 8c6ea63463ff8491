/*
 * Binds the FAQ layout to its one variable, the click handler, which is attached to each of the
 * four question rows. Setters mark bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then reads and clears the bits in one step and reapplies the listener when
 * either bit was set. Views with no binding are only looked up and handed to the superclass.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;

/**
 * Binds the FAQ layout. The click handler goes on the four question rows (tags binding_1 to 4,
 * ids ll_1 to ll_4); the title bar and texts are found by id.
 */
public class ActivityFaqBindingImpl extends ActivityFaqBinding {

    /**
     * The FAQ layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the tagged rows, 5 to 13 are found by id, so 14 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_question_1, 6);
        sViewsWithIds.put(R.id.tv_answer_1, 7);
        sViewsWithIds.put(R.id.tv_question_2, 8);
        sViewsWithIds.put(R.id.tv_answer_2, 9);
        sViewsWithIds.put(R.id.tv_question_3, 10);
        sViewsWithIds.put(R.id.tv_answer_3, 11);
        sViewsWithIds.put(R.id.tv_question_4, 12);
        sViewsWithIds.put(R.id.tv_answer_4, 13);
    }
    // bit 0: click handler, bit 1: rebind everything
    public long mDirtyFlags = -1L;
    /**
     * The root row, in slot 0 and found by its tag.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 13, so 14 slots are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 5, the title
        // bar, comes after slots 6 to 9.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[7]
                , (TextView) bindings[8], (TextView) bindings[9], (HareCustomTitleBar) bindings[5]
                , (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]
                , (TextView) bindings[13]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to locate these views.
        this.mboundView0.setTag(null);
        this.llFaq1.setTag(null);
        this.llFaq2.setTag(null);
        this.llFaq3.setTag(null);
        this.llFaq4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if no handler is ever set and sets a
        // null listener on all four rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask in executeBindings.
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
        // Only id 1 is taken; any other id returns false.
        if (1 == variableId) {
            setClickHandler((DebounceClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable DebounceClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Set under the lock, so a running executeBindings either sees this bit or is followed
            // by the rebind requested below.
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
            // Reading and clearing happen under one lock, so a setter that runs after this point
            // sets its bit again.
            mDirtyFlags = 0;
        }
        DebounceClickListener clickHandler = this.clickHandler;
        // 0x3 matches both the handler bit and the full rebind. A null handler removes the
        // listener from all four rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFaq1.setOnClickListener(clickHandler);
            this.llFaq2.setOnClickListener(clickHandler);
            this.llFaq3.setOnClickListener(clickHandler);
            this.llFaq4.setOnClickListener(clickHandler);
        }
    }
}
