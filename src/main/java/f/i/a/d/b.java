package f.i.a.d;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class b {
    // Makes the badge a square of the given size
    public static void a(MsgView msgView,int size){
        if(msgView==null) return;

        // The layout params must be RelativeLayout.LayoutParams or the cast throws. size is in
        // pixels.
        RelativeLayout.LayoutParams   lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        lp.width=size;
        lp.height=size;
        msgView.setLayoutParams(lp);
    }
    // Shows a dot for zero or less, otherwise the count capped at "99+"
    public static void b(MsgView msgView,int num){
        if(msgView==null) return;
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // The dot is 5 dp square, e.g. 10 px at density 2. Stroke and text are cleared.
        if(num<=0){
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width=(int) (5*dm.density);
            lp.height=(int) (5*dm.density);
            msgView.setLayoutParams(lp);
        } else {
            // Height is 18 dp for every count. One digit gives an 18 dp square, 10 to 99 wraps
            // with 6 dp side padding, and 100 and up shows "99+".
            lp.height=(int) (18*dm.density);
            if(num> 0 && num < 10){
                lp.width=(int) (18*dm.density);
                msgView.setText(num+"");
            }else if(num >9 && num < 100){
                lp.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6*dm.density),0,(int) (6*dm.density),0);
                msgView.setText(num+"");
            }else{
                lp.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6*dm.density),0,(int) (6*dm.density),0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }
}
