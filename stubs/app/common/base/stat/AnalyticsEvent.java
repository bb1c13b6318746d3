package app.common.base.stat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's event: a name and its values, which EventTracker only logs.
 */
public class AnalyticsEvent {

    public String name;
    public final Map<String, String> values = new LinkedHashMap<>();

    public void setEventName(String name) {
        this.name = name;
    }

    public void setEventId(String id) {
        this.name = id;
    }

    public void setPageName(String page) {
        this.name = page;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
