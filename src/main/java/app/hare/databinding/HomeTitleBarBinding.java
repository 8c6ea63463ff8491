/*
 * Abstract binding base for the home_title_bar layout. It holds one bindable View.OnClickListener
 * and references to four image views. The static factories inflate the layout or bind to an
 * existing view through ViewDataBinding. The concrete subclass implements setClickListener and
 * attaches the listener to the views.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;

public abstract class HomeTitleBarBinding extends ViewDataBinding {

    /**
     * Set it through setClickListener, because writing the field directly schedules no rebind.
     */
    @Bindable
    public android.view.View.OnClickListener clickListener;

    @NonNull
    public final ImageView ivNavigation;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivVpn;

    /**
     * The parameter order (navigation, vpn, share, settings) differs from the field declaration
     * order, and subclasses must pass views in the parameter order.
     */
    public HomeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNavigation, ImageView ivVpn, ImageView ivShare, ImageView ivSettings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavigation = ivNavigation;
        this.ivVpn = ivVpn;
        this.ivShare = ivShare;
        this.ivSettings = ivSettings;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The implementation marks the listener as changed and requests a rebind, so the views update
     * later.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes attachToRoot through, so with false the view is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding typed by inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_title_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_title_bar, null, false, component);
    }

    public static HomeTitleBarBinding bind(@NonNull View view) {
        // Attaches a binding to an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general ViewDataBinding returned by the inherited bind.
        return (HomeTitleBarBinding)bind(component, view, R.layout.home_title_bar);
    }
}
