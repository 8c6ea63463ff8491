package app.hare.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.hpui.customwidget.HareCustomTitleBar;

/**
 * Base binding for the exit layout (activity_leave_hare): title bar and native-ad container. It
 * has no variables.
 */
public abstract class ActivityLeaveHareBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final HareCustomTitleBar titleBar;

    public ActivityLeaveHareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout adContainer, HareCustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.titleBar = titleBar;
    }
}
