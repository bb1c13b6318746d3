package shared.app.weather.support;

/**
 * Stand-in for the ad layer's load callback: told that there is no ad.
 */
public class AdCallback {

    public void onError(String message) {
    }
}
