package app.core.weather.module.event;

/**
 * The weather now on the page shown (its code and night flag, 1 = night), for the weather tab's
 * background (also common.core.weather.module.event.WeatherStateEvent).
 */
public class WeatherBgEvent {

    public final int weatherType;
    public final int nightFlag;

    public WeatherBgEvent(int weatherType, int nightFlag) {
        this.weatherType = weatherType;
        this.nightFlag = nightFlag;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public int getNightFlag() {
        return nightFlag;
    }
}
