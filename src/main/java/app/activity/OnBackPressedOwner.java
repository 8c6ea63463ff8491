package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner of a back-press dispatcher; implementers must also be a LifecycleOwner.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    /**
     * Returns the {@link OnBackPressedDispatcher} of this owner.
     *
     * @return the {@link OnBackPressedDispatcher}
     */
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
