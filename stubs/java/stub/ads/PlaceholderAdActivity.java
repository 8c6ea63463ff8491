package stub.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the full-screen ad screens of the Google Mobile Ads and TradPlus SDKs: a plain page
 * with "Ad" text and a Close button. Tapping the text is an ad click; Close (or Back) ends the ad.
 */
public class PlaceholderAdActivity extends Activity {

    /** What a full-screen stand-in ad hears from its screen. */
    public interface Events {
        void onShown();

        void onClicked();

        void onClosed();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** The ad the next created screen shows (one full-screen ad at a time). */
    private static Events pending;
    private Events events;

    /** Runs r on the main thread a moment later, as an SDK answers a request. */
    public static void later(Runnable r) {
        handler.postDelayed(r, 100);
    }

    public static void open(Context context, Events events) {
        pending = events;
        Intent intent = new Intent(context, PlaceholderAdActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = pending;
        pending = null;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView ad = new TextView(this);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setOnClickListener(v -> {
            if (events != null) events.onClicked();
        });
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        page.addView(ad);
        page.addView(close);
        setContentView(page);
        // A screen re-created after a configuration change shows the same ad again, not a new one.
        if (savedInstanceState == null && events != null) events.onShown();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        Events closed = events;
        events = null;
        finish();
        if (closed != null) closed.onClosed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFinishing()) {
            pending = events;
        } else if (events != null) {
            close();
        }
    }
}
