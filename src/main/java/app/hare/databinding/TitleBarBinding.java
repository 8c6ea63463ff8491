/*
 * Binds the widget_title_bar_hare layout, whose root is a FrameLayout, by finding six child views
 * by id and holding them together with the root. inflate creates the view tree and hands it to
 * bind. bind looks up each view in turn and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding always has all seven references set.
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
import androidx.viewbinding.ViewBinding;

import com.fj.hzx.hare.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutCenter;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textLeft;

  public TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageCenter,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LinearLayout layoutCenter, @NonNull TextView textCenter,
      @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutCenter = layoutCenter;
    this.textCenter = textCenter;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated layout
    // rather than the parent, so bind searches the title bar's own tree.
    View root = inflater.inflate(R.layout.widget_title_bar_hare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message.
    int id;
    // Each null lookup breaks out to the error path. The return inside the block is reached only
    // when all six views were found.
    missingId: {
      id = R.id.iv_center;
      ImageView imageCenter = rootView.findViewById(id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView textCenter = rootView.findViewById(id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView textLeft = rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with a
      // ClassCastException.
      return new TitleBarBinding((FrameLayout) rootView, imageCenter, imageLeft, imageRight,
          layoutCenter, textCenter, textLeft);
    }
    // getResourceName turns the numeric id into its resource name; for example, if the iv_left
    // lookup returned null, the message names iv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
