/*
 * Declares the binding type for the activity_set_hare layout. It exposes an ad frame, eight
 * LinearLayout rows, an icon, two text views and one bindable variable, a plain
 * View.OnClickListener. All inflate and bind overloads reach ViewDataBinding with that layout id,
 * using the default DataBindingComponent when none is passed. setClickHandler is abstract, so the
 * subclass decides when the listener reaches the views; getClickHandler only reads the field.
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

public abstract class SetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final LinearLayout layoutSixth;

  @NonNull
  public final LinearLayout layoutSeventh;

  @NonNull
  public final LinearLayout layoutEighth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Unlike the DebounceClickListener variables of the other bindings in this package, this one
   * accepts any View.OnClickListener.
   */
  @Bindable
  public View.OnClickListener clickHandler;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the twelve views are stored exactly as
   * passed.
   */
  public SetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adLayout, LinearLayout layoutFirst, LinearLayout layoutSecond,
        ImageView imageIcon, LinearLayout layoutThird, LinearLayout layoutFourth,
        LinearLayout layoutFifth, LinearLayout layoutSixth, LinearLayout layoutSeventh,
        LinearLayout layoutEighth, TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageIcon = imageIcon;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  /**
   * Passes the default component to the two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_set_hare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_set_hare, null, false, component);
  }

  /**
   * The two-argument bind casts the result to this type, so the view must come from
   * activity_set_hare.
   */
  public static SetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetBinding)ViewDataBinding.bind(component, view, com.fj.hzx.hare.R.layout.activity_set_hare);
  }
}
