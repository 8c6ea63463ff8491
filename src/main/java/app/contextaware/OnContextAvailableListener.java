package app.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Callback for a Context becoming available; may be called more than once.
 */
public interface OnContextAvailableListener {
    /**
     * Called when a {@link Context} becomes available.
     *
     * @param context the available {@link Context}.
     */
    void onContextAvailable(@NonNull Context context);
}
