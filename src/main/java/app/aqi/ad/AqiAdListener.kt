package app.aqi.ad

import android.view.View
import com.lanberia.library_weather.weather.aqi.adapter.viewholder.AqiAdViewHolder

import app.ad.listener.AdDisplayListener

/**
 * 广告展示监听（AQI 卡片）
 *
 * @param holder AQI 广告卡片的 ViewHolder
 */
class AqiAdListener(
    private val holder: AqiAdViewHolder
) : AdDisplayListener {
    /**
     * 当广告被展示时调用
     */
    override fun onAdShow() {
        // The container is shown only once an ad is actually displayed.
        holder.binding.adContainer.visibility = View.VISIBLE
    }

    /**
     * 当广告被关闭时调用
     */
    override fun onAdDismiss() {
        holder.binding.adContainer.visibility = View.GONE
    }

    /**
     * 当广告展示出错时调用
     *
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    override fun onAdError(errorCode: Int, errorMessage: String?) {

    }
}
