package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import e.r.a.c.a

/**
 * Type token for parsing the cached festival list.
 */
class FestivalListToken : a<List<DTOFestivalDate.DTOFestival>>() {
}
