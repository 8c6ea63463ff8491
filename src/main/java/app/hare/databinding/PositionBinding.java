/*
 * Defines the binding type for the activity_position_hare layout. It holds the ad frame and the
 * title bar as final fields, plus two bindable variables: a debounced click handler and a
 * HarePositionInfo. Every inflate and bind overload falls through to ViewDataBinding with that
 * layout id, filling in the default DataBindingComponent when none is given. Subclasses implement
 * the setters and turn the position info into text on views they hold themselves.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.bean.HarePositionInfo;
import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

import app.util2.DebounceClickListener;

public abstract class PositionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adPositionTemplateView;

  @NonNull
  public final HareCustomTitleBar titleBar;

  @Bindable
  public DebounceClickListener clickHandler;

  @Bindable
  public HarePositionInfo positionInfo;

  /**
   * Only the two id-bearing views come through here; the text views that show the position values
   * are kept as fields of the subclass.
   */
  public PositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adPositionTemplateView, HareCustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPositionTemplateView = adPositionTemplateView;
    this.titleBar = titleBar;
  }

  public abstract void setClickHandler(@Nullable DebounceClickListener clickHandler);

  @Nullable
  public DebounceClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setPositionInfo(@Nullable HarePositionInfo positionInfo);

  @Nullable
  public HarePositionInfo getPositionInfo() {
    return positionInfo;
  }

  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_position_hare, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fj.hzx.hare.R.layout.activity_position_hare, null, false, component);
  }

  /**
   * The two-argument bind casts the result to this type, so the view must come from
   * activity_position_hare.
   */
  public static PositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PositionBinding)ViewDataBinding.bind(component, view, com.fj.hzx.hare.R.layout.activity_position_hare);
  }
}
