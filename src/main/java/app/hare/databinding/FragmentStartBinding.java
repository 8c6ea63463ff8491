/*
 * Exposes the start fragment layout's frame, image and two privacy text views as final fields
 * fixed at construction. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * fragment_start, and bind wraps an already inflated view of that layout. Overloads without a
 * component take DataBindingUtil.getDefaultComponent.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.R;

public abstract class FragmentStartBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyContent1;

  /**
   * tvPrivacyContent and tvPrivacyContent1 have the same type, so their order here must match the
   * subclass's call exactly.
   */
  public FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, TextView tvPrivacyContent, TextView tvPrivacyContent1) {
    // _localFieldCount is passed through so the superclass can size its per-field listener
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyContent1 = tvPrivacyContent1;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return relies on inflateInternal's generic type, so a binding of another type for this
    // layout fails the implicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument bind is the inherited ViewDataBinding.bind, since this class declares
    // only one- and two-argument versions.
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
