package app.calendar.main.module.home.constellation;

/**
 * A sign: its key (the server's tag, for example capricorn), its name, its icon and its dates
 * (M.d).
 */
public class ConstellationInfo {

    private final String key;
    private final String name;
    private final int iconRes;
    private final String startDate;
    private final String endDate;

    public ConstellationInfo(String key, String name, int iconRes, String startDate, String endDate) {
        this.key = key;
        this.name = name;
        this.iconRes = iconRes;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
