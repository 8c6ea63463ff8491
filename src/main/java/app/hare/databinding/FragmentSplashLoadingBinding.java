/*
 * Holds the splash loading layout's frame, image, icon container and progress SeekBar as final
 * fields, assigned once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_splash_loading, and bind wraps a view already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;

public abstract class FragmentSplashLoadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final SeekBar progressLine;

    public FragmentSplashLoadingBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, FrameLayout frameLayout, ImageView imageView,
                                        LinearLayout llIcon, SeekBar progressLine) {
        // The subclass passes views positionally, so argument order alone decides which field each
        // view lands in.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.llIcon = llIcon;
        this.progressLine = progressLine;
    }

    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the component overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so this return is an unchecked cast of whatever binding the
        // layout yields.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_loading, null, false, component);
    }

    public static FragmentSplashLoadingBinding bind(@NonNull View view) {
        // Uses the default component, matching the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view came from fragment_splash_loading; the cast fails for a binding of any
        // other type.
        return (FragmentSplashLoadingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_splash_loading);
    }
}
