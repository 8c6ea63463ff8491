/*
 * Looks up the three child views of one row in the app-list item layout through plain view
 * binding, with no bindable variables or rebinding. inflate builds the row from item_app_list_hp
 * and passes it to bind. bind finds the icon, the check mark and the name text by id, and throws a
 * NullPointerException that names the first id it could not find.
 */
package app.hare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fj.hzx.hare.R;

public final class ItemAppListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvAppName;

    public ItemAppListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
            @NonNull ImageView ivCheck, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivCheck = ivCheck;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the row's root, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that parent still supplies layout parameters; parent must
        // be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_app_list_hp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ItemAppListBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, for the error message
        int id;
        // The lookups are nested, so each one runs only if the one before succeeded.
        id = R.id.iv_app_icon;
        ImageView ivAppIcon = rootView.findViewById(id);
        if (ivAppIcon != null) {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck != null) {
                id = R.id.tv_appName;
                TextView tvAppName = rootView.findViewById(id);
                if (tvAppName != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemAppListBinding((LinearLayout) rootView, ivAppIcon, ivCheck,
                            tvAppName);
                }
            }
        }
        // id still holds the lookup that failed, so the message names that resource, for example
        // iv_check if only the icon was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
