package app.hare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.hpui.customwidget.HomeView;

import app.util2.DebounceClickListener;

/**
 * Base binding for the home layout (activity_main_hp): connect view, flag and location row, status
 * line, connected block and native-ad container, plus the click variable that
 * ActivityMainHpBindingImpl puts on the eight clickable views.
 */
public abstract class ActivityMainHpBinding extends ViewDataBinding {

    /**
     * Change this through setClick; a direct write triggers no rebind.
     */
    @Bindable
    public DebounceClickListener click;

    @NonNull
    public final HomeView connectView;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final FrameLayout flFlag;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final LinearLayout llConnected;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvStatus;

    public ActivityMainHpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomeView connectView, FrameLayout flAd, FrameLayout flFlag, ImageView ivFlag, ImageView ivLine
        , LinearLayout llConnected, TextView tvLocation, TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectView = connectView;
        this.flAd = flAd;
        this.flFlag = flFlag;
        this.ivFlag = ivFlag;
        this.ivLine = ivLine;
        this.llConnected = llConnected;
        this.tvLocation = tvLocation;
        this.tvStatus = tvStatus;
    }

    @Nullable
    public DebounceClickListener getClick() {
        return click;
    }

    public abstract void setClick(@Nullable DebounceClickListener click);
}
