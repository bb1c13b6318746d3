package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import e.r.a.c.a

/**
 * 其他节气token
 */
class SolarTermListToken : a<List<DTOFestivalDate.DTOSolarTerms>>() {
}
