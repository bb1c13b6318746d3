package app.core.weather.module.event;

import com.lanberia.library_ui.recyclerview.nestrecyclerview.nestrecyclerview.ChangeListener;

/**
 * A weather page's list collapsed onto its news card or expanded again (also
 * com.app.weather.module.event.ExpandStateEvent).
 */
public class ScrollStateEvent {

    public final ChangeListener.State state;

    public ScrollStateEvent(ChangeListener.State state) {
        this.state = state;
    }
}
