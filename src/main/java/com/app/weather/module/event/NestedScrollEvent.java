package com.app.weather.module.event;

/**
 * Whether the weather page's list is at its top.
 */
public class NestedScrollEvent {

    public final boolean top;

    public NestedScrollEvent(boolean top) {
        this.top = top;
    }
}
