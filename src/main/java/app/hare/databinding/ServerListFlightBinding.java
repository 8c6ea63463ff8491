/*
 * Declares the binding type for the activity_server_list_flight layout, which has no bindable
 * variables and only hands out references to its views. These are a list container, a
 * RecyclerView, a radio group with two radio buttons, and the custom title bar. The static inflate
 * and bind methods forward to ViewDataBinding with that layout id, using the default
 * DataBindingComponent when the caller gives none. The subclass resolves the views from its
 * bindings array and passes them to the constructor.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

public abstract class ServerListFlightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerServers;

  @NonNull
  public final RadioGroup radioGroupTitle;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final HareCustomTitleBar titleBar;

  /**
   * listContainer is the view with id ll_list_1; the layout root is held in the
   * subclass.
   */
  public ServerListFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout listContainer, RecyclerView recyclerServers, RadioGroup radioGroupTitle,
        RadioButton radioButtonFirst, RadioButton radioButtonSecond,
        HareCustomTitleBar titleBar) {
    // _localFieldCount is passed to ViewDataBinding unchanged; the subclass supplies 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.recyclerServers = recyclerServers;
    this.radioGroupTitle = radioGroupTitle;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.titleBar = titleBar;
  }

  /**
   * Delegates through the (inflater, component) overload, which inflates with no parent and no
   * attachment.
   */
  @NonNull
  public static ServerListFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and returns the binding created for it, attaching it to
   * root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ServerListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_server_list_flight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServerListFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_server_list_flight, null, false, component);
  }

  /**
   * The two-argument bind casts the result to this type, so the view must come from
   * activity_server_list_flight.
   */
  public static ServerListFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerListFlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServerListFlightBinding)ViewDataBinding.bind(component, view, com.fj.hzx.hare.R.layout.activity_server_list_flight);
  }
}
