/*
 * Wraps the activity_pre_splash layout, whose root is a LinearLayout, in a view binding that
 * exposes only that root. inflate creates the view tree, optionally adds it to the parent, and
 * then passes it to bind, which casts the root and builds the holder.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fj.hzx.hare.R;

public final class PreSplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PreSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView makes root the inflated layout itself
    // rather than the parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_pre_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreSplashBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PreSplashBinding((LinearLayout) rootView);
  }
}
