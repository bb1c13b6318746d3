/*
 * An event that carries one flag on the EventBus, posted with false by WeatherPresenter when the
 * user has no city.
 */
package app.core.weather.module.event;

/**
 * Whether loading the weather succeeded.
 */
public class WeatherDataEvent {

    public final boolean success;

    public WeatherDataEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
