/*
 * Connects a single OnClickListener to eight views of the settings layout. The constructor
 * collects 13 view slots with mapBindings, passes 12 of them to SetBinding and requests a first
 * bind. setClickHandler, or setVariable with id 1, stores the listener and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings then copies the stored listener onto all eight
 * views when either bit is set.
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;

/**
 * Binds the app-settings layout. One click handler is shared by the icon and the seven layout* rows.
 */
public class SetBindingImpl extends SetBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 9 to 12; slots 0 to 8 hold the root and the eight views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.tv_app_name, 9);
        sViewsWithIds.put(R.id.ll_set_item, 10);
        sViewsWithIds.put(R.id.test, 11);
        sViewsWithIds.put(R.id.AdLayout, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public SetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public SetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order decides which field receives each slot, so reordering these swaps views
        // between fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.layoutEighth.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutSeventh.setTag(null);
        this.layoutSixth.setTag(null);
        this.layoutThird.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a bind, so the eight listeners are assigned even if
        // setClickHandler is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings still triggers the rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the clickHandler variable; any other id returns false, and a value that is not
        // an OnClickListener throws on the cast.
        if (1 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; notifyPropertyChanged(1) then tells observers
            // of property 1.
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
            // The flags are read and cleared under the lock, so a change arriving during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Example: after setClickHandler the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so all
        // eight views get the listener; a null handler removes their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutEighth.setOnClickListener(clickHandler);
            this.layoutFirst.setOnClickListener(clickHandler);
            this.layoutFourth.setOnClickListener(clickHandler);
            this.layoutSecond.setOnClickListener(clickHandler);
            this.layoutSeventh.setOnClickListener(clickHandler);
            this.layoutSixth.setOnClickListener(clickHandler);
            this.layoutThird.setOnClickListener(clickHandler);
            this.imageIcon.setOnClickListener(clickHandler);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
