package ad.wrap.network;

/**
 * Fullscreen callbacks plus onReward; RewardManager.showRewardAd requires this type.
 */
public interface RewardAdListener2 extends FullscreenAdListener {
    void onReward();
}
