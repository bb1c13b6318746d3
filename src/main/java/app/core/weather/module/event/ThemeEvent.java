package app.core.weather.module.event;

/**
 * The weather tab's title bar turns dark (light text on the weather picture) or light.
 */
public class ThemeEvent {

    public final boolean dark;

    public ThemeEvent(boolean dark) {
        this.dark = dark;
    }

    public boolean isDark() {
        return dark;
    }
}
