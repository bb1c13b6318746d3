/*
 * Gson TypeToken capturing List<YiJiBean>, so the list's element type survives erasure.
 */
package almanac.type

import com.lanberia.library_weather.wnl.module.almanac.bean.YiJiBean
import com.google.gson.reflect.TypeToken

class YiJiListToken : TypeToken<List<YiJiBean>>() {
}
