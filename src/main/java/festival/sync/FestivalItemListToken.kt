package festival.sync

import com.lanberia.library_weather.wnl.core.dto.DTOFestivalDate
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken capturing List<DTOFestivalDate.DTOFestival> for deserializing festival arrays.
 */
class FestivalItemListToken : TypeToken<List<DTOFestivalDate.DTOFestival>>() {
}
