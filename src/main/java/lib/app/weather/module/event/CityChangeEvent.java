/*
 * A bus event whose type code tells subscribers which city change happened; the is-methods test
 * that code, and isCityListChanged groups adding and deleting, which change the list, apart from a
 * new selection.
 */
package lib.app.weather.module.event;

/**
 * Posted when the selected city changes (1), a city is added (2) or deleted (3).
 */
public class CityChangeEvent {

    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_ADDED = 2;
    public static final int TYPE_DELETED = 3;

    public final int type;

    public CityChangeEvent(int type) {
        this.type = type;
    }

    public boolean isCityChanged() {
        return type == TYPE_SELECTED;
    }

    public boolean isAdded() {
        return type == TYPE_ADDED;
    }

    public boolean isDeleted() {
        return type == TYPE_DELETED;
    }

    public boolean isCityListChanged() {
        return isAdded() || isDeleted();
    }
}
