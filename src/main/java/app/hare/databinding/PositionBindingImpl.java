/*
 * Shows the longitude, latitude, city, region and country of a HarePositionInfo in five text
 * views. The constructor maps eight views into an array, keeps the text views and their container,
 * and calls invalidateAll. setPositionInfo stores the object, sets dirty flag 2 and requests a
 * rebind; executeBindings later takes the mask and copies the values into the views. The mask is
 * shared by the setters, hasPendingBindings and executeBindings, and it is only touched under
 * synchronized(this).
 */
package app.hare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fj.hzx.hare.bean.HarePositionInfo;

import app.util2.DebounceClickListener;

public class PositionBindingImpl extends PositionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The title bar and the ad frame are found by id into slots 6 and 7. Slots 0 to 5 hold
        // tagged views: the info layout first, then the five text views.
        viewsWithIds.put(com.fj.hzx.hare.R.id.title_bar, 6);
        viewsWithIds.put(com.fj.hzx.hare.R.id.ad_position_templateView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutInfo;
    @NonNull
    public final android.widget.TextView textLongitude;
    @NonNull
    public final android.widget.TextView textLatitude;
    @NonNull
    public final android.widget.TextView textCity;
    @NonNull
    public final android.widget.TextView textRegion;
    @NonNull
    public final android.widget.TextView textCountry;

    public PositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the slots 0 to 7 read by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public PositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar) bindings[6]
            );
        // Each tagged view has its tag cleared once it is stored, since mapBindings only needed
        // the tag to find it.
        this.layoutInfo = (android.widget.LinearLayout) bindings[0];
        this.layoutInfo.setTag(null);
        this.textLongitude = (android.widget.TextView) bindings[1];
        this.textLongitude.setTag(null);
        this.textLatitude = (android.widget.TextView) bindings[2];
        this.textLatitude.setTag(null);
        this.textCity = (android.widget.TextView) bindings[3];
        this.textCity.setTag(null);
        this.textRegion = (android.widget.TextView) bindings[4];
        this.textRegion.setTag(null);
        this.textCountry = (android.widget.TextView) bindings[5];
        this.textCountry.setTag(null);
        // set this as variable root.
        setRootTag(root);

        // Sets flag 4 so the first rebind writes the text views even before any position is set.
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
            // Flag 4 is included in the mask 6 that executeBindings tests, so all five views are
            // rewritten from whatever positionInfo currently holds.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object is tracked and nothing rebinds from a
        // field change.
        return false;
    }

    /**
     * 数据源-变量绑定
     * @return  true if the variable is set, false if the variable is not in the variable set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to the click handler and id 2 to the position info; any other id
        // returns false.
        if (1 == variableId) {
            setClickHandler((DebounceClickListener) variable);
        }
        else if (2 == variableId) {
            setPositionInfo((HarePositionInfo) variable);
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
    }

    /**
     * 设置数据源
     * @param positionInfo The new value for positionInfo
     */
    @Override
    public void setPositionInfo(@Nullable HarePositionInfo positionInfo) {
        this.positionInfo = positionInfo;
        synchronized(this) {
            // Flag 2 must be set under the lock before requestRebind so that the next
            // executeBindings refreshes all five text views. notifyPropertyChanged(2) tells
            // property listeners that variable 2 changed.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together keeps any change made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All values start as null, so a null positionInfo blanks every text view instead of
        // leaving stale text.
        java.lang.String positionCity = null;
        java.lang.String positionRegionName = null;
        java.lang.String positionCountry = null;
        String positionLatitude = null;
        String positionLongitude = null;
        HarePositionInfo harePositionInfo = this.positionInfo;
        // 6 is flags 2 and 4 together. For example, a mask of 2 after setPositionInfo gives 2 & 6
        // = 2, so the values are read and written, while a mask of 0 skips both blocks.
        if ((dirtyFlags & 6) != 0) {
            if (harePositionInfo != null) {
                // read positionInfo.city
                positionCity = harePositionInfo.city;
                // read positionInfo.regionName
                positionRegionName = harePositionInfo.regionName;
                // read positionInfo.country
                positionCountry = harePositionInfo.country;
                // read positionInfo.getLongitude()
                positionLongitude = harePositionInfo.getLongitude();
                // read positionInfo.getLatitude()
                positionLatitude = harePositionInfo.getLatitude();
            }
        }
        if ((dirtyFlags & 6) != 0) {

            // TextViewBindingAdapter.setText skips the TextView update when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.textLongitude, positionLongitude);
            TextViewBindingAdapter.setText(this.textLatitude, positionLatitude);
            TextViewBindingAdapter.setText(this.textCity, positionCity);
            TextViewBindingAdapter.setText(this.textRegion, positionRegionName);
            TextViewBindingAdapter.setText(this.textCountry, positionCountry);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 1 (0x2L): positionInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
