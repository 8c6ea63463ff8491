package app.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lets callers either peek at the current Context or register to be told when one becomes
 * available. A peek returns null while no context is available.
 */
public interface ContextAwareSource {
    /**
     * Peek the available {@link Context} if there is one, otherwise returns {@code null}.
     *
     * @return the available {@link Context}, or {@code null} if this {@link
     * ContextAwareSource} does not have an available context.
     */
    @Nullable
    Context peekAvailableContext();

    /**
     * Adds a {@link OnContextAvailableListener} for this {@link ContextAwareSource}, which will be
     * notified when a context becomes available.
     *
     * @param listener a listener for when a {@link Context} is available.
     */
    void addOnContextAvailableListener(@NonNull OnContextAvailableListener listener);

    /**
     * Removes a given {@link OnContextAvailableListener} for this {@link ContextAwareSource}.
     *
     * @param listener a listener for when a {@link Context} is available.
     */
    void removeOnContextAvailableListener(@NonNull OnContextAvailableListener listener);
}
