package lib.app.weather.module.fifteen.store;

/**
 * The city that the 15-day tab shows next.
 */
public class CityStore {

    private static final CityStore INSTANCE = new CityStore();

    public String cityId;

    public static CityStore getInstance() {
        return INSTANCE;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
