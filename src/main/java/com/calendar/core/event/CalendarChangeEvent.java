package com.calendar.core.event;

/**
 * The selected day changed: from 1 the month view, 2 the date picker, 3 the today button.
 */
public class CalendarChangeEvent {

    private final int from;

    public CalendarChangeEvent(int from) {
        this.from = from;
    }

    public boolean isFromCalendar() {
        return from == 1;
    }
}
