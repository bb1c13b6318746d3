package lib.base.weather.city.event;

/**
 * The location client's answer: whether a location was found.
 */
public class LocationEvent {

    private final boolean success;

    public LocationEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
