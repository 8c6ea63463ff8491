package app.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The context field is volatile and the listener set is copy-on-write, so dispatch can iterate
 * while other threads add or remove listeners without a ConcurrentModificationException.
 */
public final class ContextAwareHelper {
    public volatile Context context;
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Peek the available {@link Context} if there is one, otherwise returns {@code null}.
     *
     * @return the available {@link Context}, or {@code null} if this {@link ContextAwareHelper}
     * does not have an available context.
     */
    @Nullable
    public Context peekAvailableContext() {
        return context;
    }

    /**
     * Adds a {@link OnContextAvailableListener} to this {@link ContextAwareHelper}, which will be
     * notified when a context becomes available.
     *
     * <p>If a {@link Context} is already available, the {@link OnContextAvailableListener}
     * will be immediately called.
     *
     * @param listener a listener for when a {@link Context} is available.
     */
    public void addOnContextAvailableListener(@NonNull OnContextAvailableListener listener) {
        // A listener added after dispatch still gets the context at once; one added earlier waits
        // for dispatch. Re-adding a listener keeps one set entry but calls it again.
        if (context != null) {
            // Notify the listener of the available context.
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    /**
     * Removes a given {@link OnContextAvailableListener} from this {@link ContextAwareHelper}.
     *
     * @param listener a listener for when a {@link Context} is available.
     */
    public void removeOnContextAvailableListener(@NonNull OnContextAvailableListener listener) {
        listeners.remove(listener);
    }

    /**
     * Set this {@link ContextAwareHelper}'s current available {@link Context} and notify any
     * {@link OnContextAvailableListener}s registered via {@link #addOnContextAvailableListener}.
     *
     * @param context the available context.
     */
    public void dispatchOnContextAvailable(@NonNull Context context) {
        this.context = context;
        // Listeners stay registered after being notified, so every later dispatch calls each of
        // them again.
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    /**
     * Registered listeners are kept and will be called on the next dispatch.
     */
    public void clearAvailableContext() {
        context = null;
    }
}
