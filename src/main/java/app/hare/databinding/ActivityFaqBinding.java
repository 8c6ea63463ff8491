/*
 * Abstract binding base for the activity_faq_hp layout. It holds one bindable click handler and
 * thirteen final view references: four FAQ rows, a question and an answer text for each row, and a
 * title bar. The static factories inflate the layout or attach to an existing view through
 * ViewDataBinding. A concrete subclass implements setClickHandler and applies the handler to the
 * views.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;

public abstract class ActivityFaqBinding extends ViewDataBinding {

    /**
     * Set it through setClickHandler; writing the field directly does not schedule a rebind in the
     * subclass.
     */
    @Bindable
    public DebounceClickListener clickHandler;

    @NonNull
    public final LinearLayout llFaq1;
    @NonNull
    public final LinearLayout llFaq2;
    @NonNull
    public final LinearLayout llFaq3;
    @NonNull
    public final LinearLayout llFaq4;
    @NonNull
    public final TextView tvQuestion1;
    @NonNull
    public final TextView tvAnswer1;
    @NonNull
    public final TextView tvQuestion2;
    @NonNull
    public final TextView tvAnswer2;
    @NonNull
    public final HareCustomTitleBar titleBar;
    @NonNull
    public final TextView tvQuestion3;
    @NonNull
    public final TextView tvAnswer3;
    @NonNull
    public final TextView tvQuestion4;
    @NonNull
    public final TextView tvAnswer4;

    /**
     * The title bar sits between the second and third question pairs in this parameter list, so a
     * subclass must pass its views in exactly this order.
     */
    public ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llFaq1, LinearLayout llFaq2, LinearLayout llFaq3, LinearLayout llFaq4, TextView tvQuestion1, TextView tvAnswer1
        , TextView tvQuestion2, TextView tvAnswer2, HareCustomTitleBar titleBar, TextView tvQuestion3, TextView tvAnswer3, TextView tvQuestion4
        , TextView tvAnswer4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFaq1 = llFaq1;
        this.llFaq2 = llFaq2;
        this.llFaq3 = llFaq3;
        this.llFaq4 = llFaq4;
        this.tvQuestion1 = tvQuestion1;
        this.tvAnswer1 = tvAnswer1;
        this.tvQuestion2 = tvQuestion2;
        this.tvAnswer2 = tvAnswer2;
        this.titleBar = titleBar;
        this.tvQuestion3 = tvQuestion3;
        this.tvAnswer3 = tvAnswer3;
        this.tvQuestion4 = tvQuestion4;
        this.tvAnswer4 = tvAnswer4;
    }

    @Nullable
    public DebounceClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * The subclass implements this, so what the handler is attached to is decided there.
     */
    public abstract void setClickHandler(@Nullable DebounceClickListener clickHandler);

    /**
     * Uses the default component and no parent.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component on to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, creates the matching binding and returns it typed
        // by inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq_hp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_faq_hp, null, false, component);
    }

    public static ActivityFaqBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that the inherited bind returns.
        return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq_hp);
    }
}
