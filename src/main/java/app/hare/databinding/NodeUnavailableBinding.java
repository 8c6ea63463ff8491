/*
 * Declares the data-binding type for the activity_node_unavailable layout: it keeps the ad frame,
 * the two text views and the custom title bar as final fields, and exposes two bindable variables,
 * a debounced click handler and a ServerInfo. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. Callers
 * therefore get back the concrete subclass that the binding mapper creates for the layout.
 * Subclasses implement the two setters and so decide when a variable change reaches the views; the
 * getters only read the fields.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;
import de.blinkt.openvpn.bean.ServerInfo;

public abstract class NodeUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adDisconnectedTemplateView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final HareCustomTitleBar titleBar;

  @Bindable
  public DebounceClickListener clickHandler;

  @Bindable
  public ServerInfo serverInfo;

  /**
   * The view arguments arrive already resolved by the subclass from its bindings array, and
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public NodeUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adDisconnectedTemplateView, HareCustomTitleBar titleBar, TextView leftText,
        TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDisconnectedTemplateView = adDisconnectedTemplateView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  public abstract void setClickHandler(@Nullable DebounceClickListener clickHandler);

  @Nullable
  public DebounceClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

  @Nullable
  public ServerInfo getServerInfo() {
    return serverInfo;
  }

  /**
   * Goes through the (inflater, component) overload, which inflates with no parent and no
   * attachment.
   */
  @NonNull
  public static NodeUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static NodeUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NodeUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_node_unavailable, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NodeUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_node_unavailable, null, false, component);
  }

  /**
   * The two-argument bind casts the mapper's result to this type, so the view must have been
   * inflated from activity_node_unavailable.
   */
  public static NodeUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NodeUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (NodeUnavailableBinding)ViewDataBinding.bind(component, view, com.fj.hzx.hare.R.layout.activity_node_unavailable);
  }
}
