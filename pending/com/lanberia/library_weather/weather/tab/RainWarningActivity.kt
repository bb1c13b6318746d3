/*
 * Shows the rain warning screen for the current area: a map centred on the area with a marker, the
 * area name in the title and a minute-by-minute rainfall chart. On creation it centres the map,
 * fills in the title and sends a query built from the area through WeatherApi, with a
 * RainWarningCallback made from the view model. It also observes the view model's rainWarning
 * data, and each update is passed to updateRainWarning. That method loads the minuteView with
 * level labels, level thresholds and rainfall values, and computes a point position for each
 * value. The map view's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.lanberia.library_weather.weather.tab

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.weather.core.http.api.WeatherApi
import app.weather.core.module.city.area.CurrentAreaHolder
import weather.rain.warning.RainWarningCallback
import com.amap.api.maps2d.AMap
import map.model.bridge.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ActivityRainWarningBinding
import com.lanberia.library_weather.weather.tab.dto.DTORainWarning
import com.lanberia.library_weather.weather.tab.viewmodel.RainWarningViewModel

/**
 * 类描述：雨情预警
 */
class RainWarningActivity : BaseActivity() {

    private var binding: ActivityRainWarningBinding? = null

    private var viewModel: RainWarningViewModel? = null

    private var map: AMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored inside also before its root becomes the content view, so every
        // later binding?. call in onCreate finds it set.
        setContentView(ActivityRainWarningBinding.inflate(layoutInflater).also { binding = it }.root)
        //状态栏初始化
        ImmersionBar.with(this)
            .statusBarView(binding?.weatherStatusBarView)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .init()
        viewModel =
            ViewModelProvider(this).get(RainWarningViewModel::class.java)
        //地图初始化
        binding?.map?.onCreate(savedInstanceState)
        // The MapView's onCreate runs with the saved state before its map is read; without that
        // call the map object is not ready to use.
        map = binding?.map?.map
        //地图初始化定位
        CurrentAreaHolder.currentArea()?.let { areaEntity ->
            map?.run {
                // The camera moves to the area's coordinates and then zooms to level 8, and a
                // marker goes on the same point; with no current area the map keeps its default
                // camera and has no marker.
                moveCamera(
                    com.amap.api.maps2d.CameraUpdateFactory.newLatLng(
                        LatLng(
                            areaEntity.lat,
                            areaEntity.lng
                        )
                    )
                )
                moveCamera(com.amap.api.maps2d.CameraUpdateFactory.zoomTo(8f))
                addMarker(
                    MarkerOptions()
                        .position(LatLng(areaEntity.lat, areaEntity.lng))
                        .icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_location)
                        )
                )
            }
        }
        //雨情预警数据
        viewModel?.rainWarning?.observe(this) {
            // The observer is tied to this activity's lifecycle, so updates arrive only while the
            // screen is active.
            updateRainWarning(it)
        }
        //标题栏
        CurrentAreaHolder.currentArea().also {
            // With no current area the title is left unchanged and no request is sent.
            if (it != null) {
                binding?.also { binding ->
                    binding.titleBar.setTitle(it.areaName)
                    binding.tvCityName.text = it.areaName
                    binding.imgLocation.visibility =
                        if (it.isLocationCity) View.VISIBLE else View.GONE
                }
                //获取雨情预警数据
                viewModel?.run {
                    // A null parameter map ends the run block, so no query is enqueued.
                    val localMap = it.convertHttpMap() ?: return@run
                    WeatherApi.instance().query(localMap)
                        .enqueue(RainWarningCallback(this))
                }
            }
        }
        //标题栏点击事件
        binding?.titleBar?.setLeftButtonClickListener(object : TitleBar.OnLeftButtonClickListener {
            override fun onLeftButtonClick() {
                finish()
            }

        })
    }

    /**
     * 更新雨情预警
     */
    private fun updateRainWarning(rainWarning: DTORainWarning?) {
        // A null warning or null rainInfo leaves the text and the chart untouched.
        rainWarning?.rainInfo.also {
            if (it != null) {
                binding?.tvRainDes?.text = it.des
                it.rainFall?.forEach { value ->
                    value.toFloat()
                }
                val labels: MutableList<String> = ArrayList()
                labels.add("小")
                labels.add("中")
                labels.add("大")
                val levels: MutableList<Float> = ArrayList()
                levels.add(0f)
                levels.add(0.25f)
                levels.add(0.5f)
                levels.add(1f)
                binding?.minuteView?.let { view ->
                    val rainFall = it.rainFall
                    // The labels and levels lists are always filled just above, so only the
                    // rainfall list decides whether the chart is built.
                    if (!rainFall.isNullOrEmpty() && labels.isNotEmpty() && levels.isNotEmpty()) {
                        // addAll appends to whatever the view's lists already hold, and pointCount
                        // counts every rainfall entry in the view's list.
                        view.labelList.addAll(labels)
                        view.levelList.addAll(levels)
                        view.rainFallList.addAll(rainFall)
                        view.pointCount = view.rainFallList.size
                        val defaultLabelWidth = view.textPaint.measureText("小")
                        // The label column is as wide as the first label, or as "小" if that label
                        // is empty, plus 5dp.
                        view.labelWidth = (if (!TextUtils.isEmpty(view.labelList[0])) {
                            view.textPaint.measureText(view.labelList[0])
                        } else {
                            defaultLabelWidth
                        }) + view.dp2px(5f)
                        // The remaining width is split evenly among the points; for example,
                        // viewWidth 1000, side spaces 20 each, labelWidth 40 and 46 points give
                        // 920 / 46 = 20 per slot.
                        view.itemWidth =
                            (view.viewWidth - view.leftSpace - view.rightSpace - view.labelWidth) / view.pointCount
                        view.points = Array(view.pointCount) { FloatArray(2) }
                        val doublePoints = Array(view.pointCount * 2) { FloatArray(2) }
                        //计算每个点的坐标，纵坐标按档位插值
                        for (i in 0 until view.pointCount) {
                            val points = view.points
                            // Each x sits in the middle of its slot, shifted right past the label
                            // column.
                            points[i][0] = view.itemWidth / 2f + (i * view.itemWidth + view.labelWidth)
                            val value = view.rainFallList[i].toFloat()
                            var y = 0f
                            // y is interpolated between the two thresholds around the value. With
                            // levels 0, 0.25, 0.5, 1, a value of 0.375 first falls below 0.5 at
                            // index 2, giving ((0.375 - 0.25) / 0.25 + 1) × levelHeight = 1.5 ×
                            // levelHeight. A negative value stops at index 0 with y = 0, and a
                            // value of 1 or more reaches the last index, giving y = 3 ×
                            // levelHeight.
                            for (index in view.levelList.indices) {
                                val level = view.levelList[index]
                                if (value < level) {
                                    if (index != 0) {
                                        val previousLevel = view.levelList[index - 1]
                                        y = ((value - previousLevel) / (level - previousLevel) + (index - 1)) * view.levelHeight
                                    }
                                    break
                                }
                                if (index == view.levelList.size - 1) {
                                    y = ((view.levelList.size - 1) * view.levelHeight).toFloat()
                                }
                            }
                            points[i][1] = y
                        }
                        //计算曲线的中点与控制点
                        val points = view.points
                        val length = points.size
                        val midPoints = Array(length) { FloatArray(2) }
                        val midMidPoints = Array(length) { FloatArray(2) }
                        val controlPoints = Array(length * 2) { FloatArray(2) }
                        // Each midpoint lies halfway between neighbouring points; the last entry
                        // stays at zero because it has no following point.
                        for (i in 0 until length - 1) {
                            midPoints[i][0] = (points[i][0] + points[i + 1][0]) / 2f
                            midPoints[i][1] = (points[i][1] + points[i + 1][1]) / 2f
                        }
                        for (i in 0 until length - 2) {
                            midMidPoints[i][0] = (midPoints[i][0] + midPoints[i + 1][0]) / 2f
                            midMidPoints[i][1] = (midPoints[i][1] + midPoints[i + 1][1]) / 2f
                        }
                        // For each inner point, the two midpoints around it are moved by the gap
                        // between that point and the midpoint of those midpoints; with fewer than
                        // three points this loop does not run.
                        for (i in 0 until length - 2) {
                            val index = i * 2
                            controlPoints[index][0] = midPoints[i][0]
                            controlPoints[index][1] = midPoints[i][1] + points[i + 1][1] - midMidPoints[i][1]
                            controlPoints[index + 1][0] = midPoints[i + 1][0]
                            controlPoints[index + 1][1] =
                                midPoints[i + 1][1] + points[i + 1][1] - midMidPoints[i][1]
                        }
                        // invalidate asks the chart to redraw with the new lists and points.
                        view.invalidate()
                    }
                }
            }
        }
    }


    /**
     * The map view receives the same resume, pause and destroy calls as the activity, so map
     * rendering follows the screen's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        //地图
        binding?.map?.onResume()
    }


    override fun onPause() {
        super.onPause()
        //地图
        binding?.map?.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        //地图
        binding?.map?.onDestroy()
    }

}
