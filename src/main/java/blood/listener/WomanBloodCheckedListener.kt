/*
 * Writes the woman's chosen blood type to MMKV under cache_blood_compare_woman on every radio
 * change, so the last pick persists.
 */
package blood.listener

import android.widget.RadioGroup
import com.lanberia.library_weather.R
import com.tencent.mmkv.MMKV

/**
 * 女血型选择监听
 */
class WomanBloodCheckedListener : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id outside the four buttons falls back to "A".
        var bloodStr = "A"

        when (checkedId) {
            R.id.rb_woman_a -> bloodStr = "A"
            R.id.rb_woman_b -> bloodStr = "B"
            R.id.rb_woman_ab -> bloodStr = "AB"
            R.id.rb_woman_o -> bloodStr = "O"
        }

        MMKV.defaultMMKV().encode("cache_blood_compare_woman", bloodStr)
    }
}
