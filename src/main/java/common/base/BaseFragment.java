/*
 * Splits fragment view setup into two subclass hooks: onCreateView returns whatever createView
 * builds, and onViewCreated then calls setupViews, so setupViews runs only once a view exists.
 */
package common.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: createView makes the view, setupViews fills it.
 */
public abstract class BaseFragment extends Fragment {
    public CountDownTimer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved state is not passed on; if createView returns null the fragment has no view
        // and onViewCreated, and so setupViews, is not called.
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs after the superclass has handled the new view.
        setupViews();
    }

    public abstract int getLayoutId();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();
}
