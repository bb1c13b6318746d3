/*
 * Turns a dial with the phone's heading and shows the directions of the selected day's gods
 * beneath it. The rotation vector listener is registered in onResume and removed in onPause, so
 * readings arrive only while the screen is in front. Each reading becomes an azimuth that rotates
 * the dial and picks the direction label.
 */
package com.fennovel.kmwnl.module.almanac;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.source.CalendarDataSource;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_weather.databinding.ActivityAlmanacCompassBinding;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacModel;

import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * The compass (罗盘): the dial turns with the phone's heading (rotation vector sensor), under it
 * the directions of the selected day's gods.
 */
@Route(path = "/wnl/almanacCompass")
public class AlmanacCompassActivity extends BaseActivity implements SensorEventListener {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private ActivityAlmanacCompassBinding binding;
    private SensorManager sensorManager;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlmanacCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setLeftButtonClickListener(new BackClickListener(this));
        ApiAlmanacModel almanac = CalendarDataSource.getInstance().getAllCalendar(CalendarManager.getInstance().getSelectedDate().getCalendar()).getAlmanac();
        binding.tvGods.setText("喜神：" + almanac.getXiShen() + "\n福神：" + almanac.getFuShen() + "\n财神：" + almanac.getCaiShen()
                + "\n阳贵神：" + almanac.getYangGui() + "\n阴贵神：" + almanac.getYinGui());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // Orientation gives the azimuth in radians from -π to π. Converting to degrees, adding 360
        // and taking the remainder maps it to 0 to 359, so -90° becomes 270.
        int azimuth = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        // Rotating the dial by the negative heading keeps its marks pointing the same real
        // direction as the phone turns.
        binding.tvCompass.setRotation(-azimuth);
        // Adding 22 centres each 45° sector on its direction. For 270, (270 + 22) / 45 = 6, which
        // is 西. For 350, 372 / 45 = 8, which % 8 wraps to 0, 北.
        binding.tvDirection.setText(DIRECTIONS[(azimuth + 22) / 45 % 8] + " " + azimuth + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
