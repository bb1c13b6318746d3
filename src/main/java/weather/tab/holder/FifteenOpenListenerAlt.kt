/*
 * Opens the fifteen-day weather screen on a click in the holder's list, with arg_is_fish false,
 * after recording the clicked day's dateMonth with the tracker.
 */
package weather.tab.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.core.weather.module.fifteen.data.WeatherTracker
import com.dorromex.baselib.recycler.BaseViewHolder
import com.dorromex.weather.module.fifteen.FifteenWeatherActivity
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder
import com.dorromex.weather.module.weather.bean.WeatherBean

class FifteenOpenListenerAlt(
    private val holder: FifteenViewHolder
) : BaseViewHolder.OnItemClickListener<Any> {
    override fun onItemClick(dto: Any?, index: Int) {
        // A non-WeatherFifteen item throws ClassCastException; a null item gets through and sends
        // a null date to the tracker.
        dto as WeatherBean.WeatherFifteen?
        val context: Context? = holder.itemView.context
        val date = dto?.dateMonth
        if (context != null) {
            val intent = Intent(context, FifteenWeatherActivity::class.java)
            intent.putExtra("arg_is_fish", false)
            WeatherTracker.getInstance().trackDate(date)
            // A non-Activity context, such as the application, can only start an activity in a new
            // task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
