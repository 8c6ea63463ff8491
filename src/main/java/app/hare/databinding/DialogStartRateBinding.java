/*
 * Wraps the rating dialog's root RelativeLayout and its single rating bar without data binding.
 * inflate inflates detached, optionally adds the view to the parent, and passes it to bind to look
 * up the bar.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareRatingBar;

public final class DialogStartRateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final HareRatingBar ratingBar;

    public DialogStartRateBinding(@NonNull RelativeLayout rootView,
            @NonNull HareRatingBar ratingBar) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStartRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself, so when attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_start_rate_hare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartRateBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, the label simply carries rb_test to the error message when
        // the bar is not found.
        missingId: {
            id = R.id.rb_test;
            HareRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DialogStartRateBinding((RelativeLayout) rootView, ratingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
