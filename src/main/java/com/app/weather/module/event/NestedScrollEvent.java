package com.app.weather.module.event;

import app.core.weather.module.event.ThemeEvent;

/**
 * Whether the weather page's list is at its top: at the top the weather tab's title bar is dark
 * (on the weather picture), scrolled it is light.
 */
public class NestedScrollEvent extends ThemeEvent {

    public final boolean top;

    public NestedScrollEvent(boolean top) {
        super(top);
        this.top = top;
    }
}
