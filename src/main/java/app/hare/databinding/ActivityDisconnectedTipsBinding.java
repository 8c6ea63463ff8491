/*
 * Abstract binding base for the activity_disconnected_tips_hp layout. It holds two bindable
 * values, a click handler and a server record, and four final references to views that have ids.
 * Its static inflate and bind factories create or attach the concrete binding through
 * ViewDataBinding. The subclass supplies the setters, which mark which views are out of date and
 * schedule a rebind.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class ActivityDisconnectedTipsBinding extends ViewDataBinding {

    /**
     * Read by the subclass during executeBindings; set it through setClickHandler, because writing
     * the field directly sets no dirty bit and so no rebind is scheduled.
     */
    @Bindable
    public DebounceClickListener clickHandler;

    @Bindable
    public ServerInfo serverInfo;

    @NonNull
    public final FrameLayout flAdBottom;

    @NonNull
    public final FrameLayout flAdTop;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final HareCustomTitleBar titleBar;

    /**
     * The subclass passes these view references in from its bindings array, in exactly this
     * parameter order.
     */
    public ActivityDisconnectedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAdBottom, FrameLayout flAdTop, LinearLayout llVip, HareCustomTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdBottom = flAdBottom;
        this.flAdTop = flAdTop;
        this.llVip = llVip;
        this.titleBar = titleBar;
    }

    @Nullable
    public DebounceClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, so the views change
     * later, not during this call.
     */
    public abstract void setClickHandler(@Nullable DebounceClickListener clickHandler);

    @Nullable
    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

    /**
     * Uses the default binding component and no parent view.
     */
    @NonNull
    public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through to inflateInternal, so with false the inflated view is not
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id; the return type is inferred from this method's
        // declared type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_disconnected_tips_hp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDisconnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_disconnected_tips_hp, null, false, component);
    }

    public static ActivityDisconnectedTipsBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDisconnectedTipsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the inherited bind returns a general ViewDataBinding.
        return (ActivityDisconnectedTipsBinding)bind(component, view, R.layout.activity_disconnected_tips_hp);
    }
}
