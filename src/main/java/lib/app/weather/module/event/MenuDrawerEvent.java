package lib.app.weather.module.event;

/**
 * Opens (true) or closes the home screen's city drawer.
 */
public class MenuDrawerEvent {

    public final boolean open;

    public MenuDrawerEvent(boolean open) {
        this.open = open;
    }
}
