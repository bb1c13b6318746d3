package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import festival.key.FestivalDateKey

/**
 * The festival data in memory, by date (festivals, Buddhist days) or by name (level of the other
 * festivals and solar terms).
 */
object FestivalCache {
    val festivalMap = mutableMapOf<FestivalDateKey, MutableList<DTOFestivalDate.DTOFestival>>()
    val foMap = mutableMapOf<FestivalDateKey, MutableList<DTOFestivalDate.DTOFestival>>()
    val otherFestivalMap = mutableMapOf<String, Int>()
    val solarTermMap = mutableMapOf<String, Int>()
}
