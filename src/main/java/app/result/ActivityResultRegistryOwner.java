package app.result;

import androidx.activity.result.ActivityResultRegistry;

import androidx.annotation.NonNull;

/**
 * Exposes the androidx registry that launchers can be registered against.
 */
public interface ActivityResultRegistryOwner {
    /**
     * Returns the {@link ActivityResultRegistry} of this owner.
     */
    @NonNull
    ActivityResultRegistry getActivityResultRegistry();
}
