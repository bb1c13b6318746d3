package f.w.a;

/**
 * Stand-in for the ad SDK's set-up callback; the stand-in SDK never calls it.
 */
public class AdInitCallback {
}
