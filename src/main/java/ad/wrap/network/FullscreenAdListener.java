package ad.wrap.network;

/**
 * The managers call onError only when the closed-placement or empty-waterfall check fails.
 */
public interface FullscreenAdListener {
    void onShow();

    void onClose();

    void onClick();

    void onError(String error);
}
