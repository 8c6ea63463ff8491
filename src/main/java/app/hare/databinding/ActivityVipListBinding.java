/*
 * Declares the binding type for the activity_vip_list_hare layout. It exposes a container, a
 * content column, the RecyclerView, the custom title bar and a hint text as final fields. Its
 * inflate and bind overloads all resolve to inflateInternal or bind with that one layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public abstract class ActivityVipListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HareCustomTitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  /**
   * Views are assigned by parameter position, so a subclass must pass them in the order
   * flContainer, llContent, recyclerView, titleBar, tvHint.
   */
  public ActivityVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llContent, RecyclerView recyclerView,
      HareCustomTitleBar titleBar, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipListBinding>inflateInternal(inflater, R.layout.activity_vip_list_hare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned root view has no parent yet and must be attached by
    // the caller.
    return ViewDataBinding.<ActivityVipListBinding>inflateInternal(inflater, R.layout.activity_vip_list_hare, null, false, component);
  }

  public static ActivityVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the same layout id and casts the result to this type.
    return (ActivityVipListBinding)bind(component, view, R.layout.activity_vip_list_hare);
  }
}
