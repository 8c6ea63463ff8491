package app.result;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.MainThread;
import androidx.core.app.ActivityOptionsCompat;

import app.result.contract.ActivityResultContract;

/**
 * Subclasses implement launch with options, unregister and getContract; the one-argument launch
 * always forwards null options.
 */
public abstract class ActivityResultLauncher<I> {
    /**
     * Same as {@link #launch(Object, ActivityOptionsCompat)} with {@code null} options.
     *
     * @param input the input required to execute this contract.
     */
    public void launch(@SuppressLint("UnknownNullness") I input) {
        launch(input, null);
    }

    /**
     * Launches this Activity Result contract.
     *
     * @param input the input required to execute this contract.
     * @param options additional options, may be {@code null}.
     */
    public abstract void launch(@SuppressLint("UnknownNullness") I input,
                                @Nullable ActivityOptionsCompat options);

    @MainThread
    public abstract void unregister();

    /**
     * @return the contract of this {@link ActivityResultLauncher}
     */
    @NonNull
    public abstract ActivityResultContract<I, ?> getContract();
}
