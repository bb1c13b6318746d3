/*
 * Handles a tap on a city in the selection list: unless CurrentAreaHolder.isAdded reports the
 * tapped DTOAreaInfo, it is added through CurrentAreaHolder, the notifier's onCleared hook runs,
 * and the selection screen closes.
 */
package app.city.ui

import app.WeatherConfig
import app.city.ui.area.CurrentAreaHolder
import app.notify.DefaultNotifier
import com.blankj.utilcode.util.ToastUtils
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.weather.city.SelectCityActivity
import com.lanberia.library_weather.weather.city.dto.DTOAreaInfo

/**
 * 城市项点击监听器
 */
class CityItemClickListener(private val activity: SelectCityActivity) : BaseViewHolder.OnItemClickListener {
    /**
     * A null item skips the whole block, so nothing changes.
     */
    override fun onItemClick(ordinal: Any?, p1: Int) {
        (ordinal as DTOAreaInfo?)?.let { dto ->
            if (CurrentAreaHolder.isAdded(dto)) {
                ToastUtils.f("该城市已在列表中")
                // A city that is already added only shows the toast and leaves the screen open.
                return
            }
            CurrentAreaHolder.addArea(dto)
            // 未注入 Notifier 时使用默认实现
            WeatherConfig.notifier?.onCleared(activity) ?: DefaultNotifier().onCleared(activity)
            activity.finish()
        }
    }
}
