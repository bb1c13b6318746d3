package app.core.listener;

/**
 * Stand-in of the ad layer's listener that the ad SDKs are started with (no ad SDK is started
 * here, so nothing calls it).
 */
public class ParamsListener {
}
