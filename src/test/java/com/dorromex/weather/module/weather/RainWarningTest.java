/*
 * Tests the rain warning activity. It is reached from the rain row of the weather header, which
 * needs the city's weather, or through the ARouter route with a city that has no rain data.
 * Robolectric records each start, and open builds the activity from the next recorded intent, so
 * it must follow a click or navigation. The last test checks how MinutePrecipitationView maps
 * minute values onto the band between level thresholds.
 */
package com.dorromex.weather.module.weather;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.weight.MinutePrecipitationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RainWarningTest extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private RainWarningActivity open() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RainWarningActivity.class, intent).setup().get();
    }

    @Test
    public void theHeadersRainRowShowsTheCitysRainAndDrawsItsMinutes() throws Exception {
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The rain row is only found visible once the city's weather has arrived.
        waitFor(() -> {
            View row = home.findViewById(R.id.rel_rain_container);
            return row != null && row.getVisibility() == View.VISIBLE;
        });
        home.findViewById(R.id.rel_rain_container).performClick();
        RainWarningActivity rain = open();
        // heights stays null until the minute data is set, so its presence marks the load as done.
        waitFor(() -> rain.minuteView.heights != null);

        assertEquals("降水详情", rain.titleText.getText().toString());
        assertEquals("小雨正在下，约1小时45分钟后停止", rain.desText.getText().toString());
        assertEquals("22", rain.temperatureText.getText().toString());
        assertEquals("86%", rain.humidityText.getText().toString());
        assertEquals("1008.7hPa", rain.airPressureText.getText().toString());
        assertEquals(24, rain.minuteView.heights.length);
        assertEquals(0.8f, rain.minuteView.heights[10], 1e-4f);
        // Laying out and drawing into a 300x150 bitmap checks only that drawing with real heights
        // completes.
        rain.minuteView.layout(0, 0, 300, 150);
        rain.minuteView.draw(new Canvas(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void anAreaWithNoRainDataKeepsTheEmptyState() {
        // The route carries the city as the serializable "area" extra.
        ARouter.getInstance().build("/weather/rainWarning")
                .withSerializable("area", new City("101010100", "北京")).navigation();
        RainWarningActivity rain = open();
        // Idling lets the load finish. With no data, the text placeholders remain and heights
        // stays null.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("暂无降水信息", rain.desText.getText().toString());
        assertEquals("--", rain.temperatureText.getText().toString());
        assertNull(rain.minuteView.heights);
    }

    @Test
    public void minuteValuesArePlacedBetweenTheLevelsAroundThem() {
        // The view is built without an AttributeSet.
        MinutePrecipitationView view = new MinutePrecipitationView(app, null);
        // Four thresholds make three equal bands of 1/3 each. For example, 0.125 is halfway
        // through 0 to 0.25, giving 1/6. 0.375 gives 1/3 + 1/6 = 0.5, and 0.75 gives 2/3 + 1/6 =
        // 5/6. The value 2, above the top level, is held at 1.
        view.setRainData(Arrays.asList(0f, 0.125f, 0.375f, 0.75f, 2f), Arrays.asList("小", "中", "大"),
                Arrays.asList(0f, 0.25f, 0.5f, 1f));
        assertArrayEquals(new float[]{0f, 1 / 6f, 0.5f, 5 / 6f, 1f}, view.heights, 1e-4f);
    }
}
