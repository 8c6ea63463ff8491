package app.result;

/**
 * Receives the output of an {@link ActivityResultLauncher} once it is available.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
