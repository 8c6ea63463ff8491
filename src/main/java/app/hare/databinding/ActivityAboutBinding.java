/*
 * Declares the four views of the about layout as final fields and supplies the ways to obtain an
 * instance. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_about_hp layout, and the one-argument form passes a null parent with attachToRoot
 * false. bind instead wraps a view already inflated from that layout. Overloads without a
 * component parameter use DataBindingUtil.getDefaultComponent.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final HareCustomTitleBar titleBar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvVersion;

    /**
     * The subclass finds the views and this constructor only stores them, in parameter order.
     * Swapping the two TextView arguments would silently swap tvEmail and tvVersion.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout frameLayout, HareCustomTitleBar titleBar, TextView tvEmail,
                                TextView tvVersion) {
        // The superclass receives the local field count, which the shown subclass passes as 0
        // because the about layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
        this.tvEmail = tvEmail;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result is cast to ActivityAboutBinding by the return
        // type, and a binding of any other type for this layout fails with a ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_hp,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_hp, null, false, component);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_about_hp.
        return (ActivityAboutBinding) ViewDataBinding.bind(component, view, R.layout.activity_about_hp);
    }
}
