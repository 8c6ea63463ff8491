package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.annotation.NonNull;

import e.y.o;

/**
 * Owner of a back-press dispatcher; implementers must also satisfy o.
 */
public interface OnBackPressedOwner extends o {

    /**
     * Returns the {@link OnBackPressedDispatcher} of this owner.
     *
     * @return the {@link OnBackPressedDispatcher}
     */
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
