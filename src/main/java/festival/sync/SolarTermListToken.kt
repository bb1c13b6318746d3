package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import com.google.gson.reflect.TypeToken

/**
 * 其他节气token
 */
class SolarTermListToken : TypeToken<List<DTOFestivalDate.DTOSolarTerms>>() {
}
