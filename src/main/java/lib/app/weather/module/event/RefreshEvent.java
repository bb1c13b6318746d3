package lib.app.weather.module.event;

/**
 * Asks the screens to load their data again.
 */
public class RefreshEvent {
}
