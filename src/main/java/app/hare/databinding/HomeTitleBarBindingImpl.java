/*
 * Binds the home title bar, setting one shared click listener on all four icon images.
 * setClickListener stores the listener, sets bit 0 of mDirtyFlags and requests a rebind.
 * executeBindings clears the flags under a lock and, if any bit was set, gives the same listener
 * to every icon.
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

public class HomeTitleBarBindingImpl extends HomeTitleBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view, the root and four images, is found through its layout tag
     * rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: click listener, bit 1: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llRoot;

    public HomeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 holds the root in slot 0 and the images in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is navigation, 4 is vpn, 2 is share and 1 is settings, passed in the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                );
        // Clears each layout tag that was used to find the view.
        this.ivNavigation.setTag(null);
        this.ivVpn.setTag(null);
        this.ivShare.setTag(null);
        this.ivSettings.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since bit 1 already means rebind everything.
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
        // Only id 1 is recognized; other ids return false, and a non-listener value fails at the
        // cast.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one lock keeps a bit set by a concurrent setter for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits, so either a new listener or a full rebind rewrites all four icons;
        // a null listener clears all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivNavigation.setOnClickListener(clickListener);
            this.ivVpn.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
            this.ivSettings.setOnClickListener(clickListener);
        }
    }
}
