package app.base.ui.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * A dialog over an activity that shows getLayoutId() and then lets the subclass find its views.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
