package almanac.type

import com.lanberia.library_weather.wnl.module.almanac.bean.YiJiBean
import e.r.a.c.a

/**
 * Type token for parsing a cached list of YiJiBean.
 */
class YiJiListToken : a<List<YiJiBean>>() {
}
