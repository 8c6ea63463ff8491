package app.hare.main.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HareRatingBar;

/**
 * Rating prompt over dialog_start_rate_hare: a tap on a star of its HareRatingBar closes the
 * dialog and reports the number of stars to the listener.
 */
public class RatingDialog extends Dialog {
    public OnRatingListener listener;

    public RatingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start_rate_hare);
        HareRatingBar ratingBar = findViewById(R.id.rb_test);
        ratingBar.setSelectable(true);
        ratingBar.setOnStarChangeListener(new HareRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float current, int positionMax) {
                dismiss();
                if (listener != null) {
                    // a half star counts as the star touched
                    listener.onRating((int) Math.ceil(current));
                }
            }
        });
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    public interface OnRatingListener {
        void onRating(int rating);
    }
}
