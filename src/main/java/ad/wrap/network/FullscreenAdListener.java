package ad.wrap.network;

/**
 * The managers call onError when the placement is closed, the waterfall is empty or no network
 * has an ad ready.
 */
public interface FullscreenAdListener {
    void onShow();

    void onClose();

    void onClick();

    void onError(String error);
}
