/*
 * Holds the four views of the blacklist layout as final fields set once by the constructor: an
 * image, a list container, a RecyclerView and the custom title bar. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with activity_blacklist_hp, and the bind overloads
 * wrap an already inflated view of that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public abstract class ActivityBlacklistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HareCustomTitleBar titleBar;

    public ActivityBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView imageView, LinearLayout listContainer,
                                    RecyclerView recyclerView, HareCustomTitleBar titleBar) {
        // Fields are assigned in parameter order, and no lookup by id happens here, so the
        // subclass must pass the views positionally in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the two-argument overload, so the new view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_blacklist_hp,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_blacklist_hp, null, false, component);
    }

    public static ActivityBlacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view from activity_blacklist_hp; for any other view the cast fails.
        return (ActivityBlacklistBinding) ViewDataBinding.bind(component, view, R.layout.activity_blacklist_hp);
    }
}
