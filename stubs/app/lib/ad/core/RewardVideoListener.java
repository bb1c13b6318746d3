package app.lib.ad.core;

/**
 * Stand-in for the ad layer's reward video listener.
 */
public interface RewardVideoListener {
    void onVideoComplete();

    void onClose();

    void onError(String message);
}
