package lib.adsdk.core.cache;

/**
 * Stand-in for the ad layer's switches: with no ad SDK, no ad place is enabled.
 */
public class OperationAdCache {

    private static final OperationAdCache INSTANCE = new OperationAdCache();

    public static OperationAdCache getInstance() {
        return INSTANCE;
    }

    public boolean isAdEnabled(String adKey) {
        return false;
    }
}
