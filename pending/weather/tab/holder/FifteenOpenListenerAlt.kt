package weather.tab.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.weather.fifteen.FifteenWeatherActivity
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabFifteenViewHolder
import com.lanberia.library_weather.weather.tab.dto.DTOWeather

class FifteenOpenListenerAlt(
    private val holder: WeatherTabFifteenViewHolder
) : BaseViewHolder.OnItemClickListener<Any> {
    override fun onItemClick(dto: Any?, index: Int) {
        // The unchecked cast throws if the item is not a fifteen-day DTO; a null item passes and
        // yields a null date.
        dto as DTOWeather.DTOWeatherFifteen?
        val context: Context? = holder.itemView.context
        val date = dto?.dateMonth
        if (context != null) {
            val intent = Intent(context, FifteenWeatherActivity::class.java)
            // The 15-day screen opens in its normal mode, not the fish mode.
            intent.putExtra("arg_is_fish", false)
            intent.putExtra("arg_date", date)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
