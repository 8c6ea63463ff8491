/*
 * Draws a round connect button whose colour and word come from the state index, and forwards each
 * state change to one static listener shared by every instance. setState stores the state,
 * schedules a redraw and then calls the listener.
 */
package com.fj.hzx.hare.hpui.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The connect button of the home screen: a circle whose colour tells the state (0 idle,
 * 1 connecting, 2 connected, 3 failed) with a short word on it. Each state change is passed on to
 * the registered ConnectStateListener.
 */
public class HomeView extends FrameLayout {
    /**
     * COLORS and WORDS are indexed by state, so state must stay from 0 to 3 or onDraw throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] COLORS = {Color.parseColor("#3D7BFF"), Color.parseColor("#FFB300"),
            Color.parseColor("#2ECC71"), Color.parseColor("#E74C3C")};
    public static final String[] WORDS = {"Connect", "Connecting", "Connected", "Failed"};
    public static ConnectStateListener listener;
    public int state = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface ConnectStateListener {
        void onConnecting();

        void onConnect();

        void onConnected();
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public static void setListen(ConnectStateListener connectStateListener) {
        listener = connectStateListener;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
        if (listener == null) return;
        // States 0 and 3 both fall through to onConnect; only 1 and 2 have their own callbacks.
        if (state == 1) {
            listener.onConnecting();
        } else if (state == 2) {
            listener.onConnected();
        } else {
            listener.onConnect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 200 by 160 view gets radius 80, text size 20 and a baseline about 6.7 pixels
        // below the centre.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(COLORS[state]);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius / 4);
        canvas.drawText(WORDS[state], getWidth() / 2f, getHeight() / 2f + radius / 12, paint);
    }
}
