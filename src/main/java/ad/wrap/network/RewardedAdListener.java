/*
 * A full-screen listener plus an onReward callback, used by RewardManager and the reward adapters.
 */
package ad.wrap.network;

public interface RewardedAdListener extends FullscreenAdListener {
    void onReward();
}
