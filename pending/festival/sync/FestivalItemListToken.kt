package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import e.r.a.c.a

/**
 * Type token carrying the full generic list type for JSON parsing.
 */
class FestivalItemListToken : a<List<DTOFestivalDate.DTOFestival>>() {
}
