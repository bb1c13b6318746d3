/*
 * Fills the main header row of a day page with the temperature range, weather icon and text, and a
 * two-column grid of six fixed detail items, all taken from the model's weather block. The grid
 * adapter is attached once in init and gets a fresh list on each bind. If the weather block is
 * null, every view keeps its previous content.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ViewHolderFifteenHeaderBinding
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenHeaderDescAdapter
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel
import e.f.a.b.l1

/**
 * 头部的viewHolder
 */
class FifteenHeaderViewHolder (viewBinding: ViewHolderFifteenHeaderBinding) : BaseFifteenViewHolder(viewBinding.root){

    private var binding = viewBinding

    private var descAdapter = FifteenHeaderDescAdapter()

    init {
        viewBinding.recyclerView.let { rv ->
            rv.adapter = descAdapter
            rv.layoutManager = GridLayoutManager(itemView.context, 2)
        }
    }
    override fun bindData(item: Any?, position: Int) {
        val headerData = item as BaseFifteenWeatherModel?
        // 头部的温度范围更新, icon和天气描述信息， 描述信息
        headerData?.dtoFifteenWeather?.weather?.also {
            // Both ends are truncated by toInt, so a low of 12.7 and a high of 25.3 show as
            // 12~25°.
            binding.titleText.text = "${it.tempLow.toInt()}~${it.tempHigh.toInt()}°"
            binding.iconImage.setImageResource(l1.x0(it.weatherCode))
            binding.subtitleText.text = it.weatherText
            // 描述信息
            val descList = arrayListOf<FifteenHeaderDescAdapter.DescItem>()
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_somatosensory, "体感", it.somatosensory))
            // Humidity is a fraction turned into a whole percent, e.g. 0.8 gives 80%. On the next
            // line, pressure becomes hPa by dividing by 100.
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_humidity, "湿度", "${(it.humidity * 100).toInt()}%"))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_air_pressure, "气压", "${(it.airPressure/100f).toInt()}hPa"))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_wind_direction, "${it.windDirection}风", it.windSpeed.toString()))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_ultraviolet, "紫外线", it.ultraviolet))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_visibility, "能见度", "${it.visibility}公里"))
            descAdapter.setData(descList)
        }


    }
}
