/*
 * Exposes the seven views of the connected tips layout as final fields, together with two bindable
 * variables: a debounced click listener and a server info object. The views are fixed at
 * construction, while the variables are written only by the subclass setters and read back through
 * plain getters. All inflate overloads go through ViewDataBinding.inflateInternal with
 * activity_connected_tips_hp, and the bind overloads wrap an existing view of that layout, using
 * DataBindingUtil.getDefaultComponent when no component is given.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util2.DebounceClickListener;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import de.blinkt.openvpn.bean.ServerInfo;

/**
 * Unlike the other bindings, this one declares two variables, clickHandler and serverInfo. The concrete
 * subclass must implement both setters.
 */
public abstract class ActivityConnectedTipsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout btnFreeVip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llAddHour;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HareCustomTitleBar titleBar;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass setter writes this field. getClickHandler only reads it and returns null until a value
   * is set.
   */
  @Bindable
  public DebounceClickListener clickHandler;

  /**
   * Like clickHandler, this starts null and changes only through the subclass's setServerInfo.
   */
  @Bindable
  public ServerInfo serverInfo;

  /**
   * Two FrameLayouts and two LinearLayouts arrive side by side, so a swapped argument in the
   * subclass would still compile and silently bind the wrong view. The order is frameLayout,
   * btnFreeVip, imageView, then llAddHour and contentLayout.
   */
  public ActivityConnectedTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, FrameLayout btnFreeVip,
      ImageView imageView, LinearLayout llAddHour, LinearLayout contentLayout,
      HareCustomTitleBar titleBar, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.btnFreeVip = btnFreeVip;
    this.imageView = imageView;
    this.llAddHour = llAddHour;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
  }

  /**
   * Null is allowed, and getClickHandler returns whatever value was last stored.
   */
  public abstract void setClickHandler(@Nullable DebounceClickListener clickHandler);

  @Nullable
  public DebounceClickListener getClickHandler() {
    return clickHandler;
  }

  /**
   * Declared nullable, so implementations must accept null. getServerInfo reads the serverInfo
   * field, so an implementation that does not store the value leaves the getter returning the
   * previous one.
   */
  public abstract void setServerInfo(@Nullable ServerInfo serverInfo);

  @Nullable
  public ServerInfo getServerInfo() {
    return serverInfo;
  }

  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result is cast to ActivityConnectedTipsBinding, so the binding produced for this
    // layout must be a subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_connected_tips_hp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConnectedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_connected_tips_hp, null, false, component);
  }

  public static ActivityConnectedTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // This class has no three-argument bind, so this call resolves to the inherited static
    // ViewDataBinding.bind.
    return (ActivityConnectedTipsBinding)bind(component, view, R.layout.activity_connected_tips_hp);
  }
}
