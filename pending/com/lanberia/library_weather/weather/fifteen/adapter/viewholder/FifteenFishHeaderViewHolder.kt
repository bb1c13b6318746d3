/*
 * Fills the fish-focused header row with a two-column grid of weather detail items and a fish
 * title and subtitle, all read from one BaseFifteenWeatherModel. The grid adapter is created and
 * attached once in init. Each bindData replaces the grid's list and its click listener. A recycled
 * holder therefore shows the latest item's data wherever that data is present.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ViewHolderFifteenFishHeaderBinding
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenHeaderDescAdapter
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel

/**
 * 鱼的viewHolder
 */
class FifteenFishHeaderViewHolder (viewBinding: ViewHolderFifteenFishHeaderBinding) : BaseFifteenViewHolder(viewBinding.root){

    private var binding: ViewHolderFifteenFishHeaderBinding? = viewBinding

    private var descAdapter = FifteenHeaderDescAdapter()

    init {
        viewBinding.recyclerView.let { rv ->
            rv.adapter = descAdapter
            rv.layoutManager = GridLayoutManager(itemView.context, 2)
        }
    }

    override fun bindData(item: Any?, position: Int) {
        val content = item as BaseFifteenWeatherModel?
        // 描述信息
        content?.dtoFifteenWeather?.weather?.also {
            // Built only when weather is present; otherwise the adapter keeps the list from an
            // earlier bind.
            val descList = arrayListOf<FifteenHeaderDescAdapter.DescItem>()
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_somatosensory, "体感", it.somatosensory))
            // Humidity arrives as a fraction and is truncated to a whole percent, e.g. 0.657 gives
            // 65%. Pressure is divided by 100 and truncated, e.g. 101325 gives 1013hPa.
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_humidity, "湿度", "${(it.humidity * 100).toInt()}%"))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_air_pressure, "气压", "${(it.airPressure / 100f).toInt()}hPa"))
            descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_wind_direction, "${it.windDirection}风", it.windSpeed.toString()))
            // 添加日出日落信息
            content.dtoFifteenWeather?.sun?.also { sun ->
                descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_sun, "日出日落", "${sun.sunRise}/${sun.sunSet}"))
            }
            // 添加潮汐信息
            if (content.dtoFifteenWeather?.tide != null) {
                // The tide item is the only one built with the extra argument 1, and it shows a
                // prompt instead of a value.
                descList.add(FifteenHeaderDescAdapter.DescItem(R.mipmap.ic_fifteen_tide, "潮汐", "点击查看", 1))
            }
            descAdapter.setData(descList)
        }
        // 条目点击事件
        descAdapter.setOnItemClickListener(FifteenDescClickListener(content, this))
        // 添加鱼的描述
        content?.dtoFifteenWeather?.fish?.also {
            binding?.apply {
                subtitleText.text = it.desc
                titleText.text = it.detail
            }
        }
    }
}
