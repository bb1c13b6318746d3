package com.lanberia.library_weather.weather.tide.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.weather.fifteen.dto.DTOTide

/**
 * The tides of a city's ports on a day.
 */
class DTOTideList : BaseDTO() {
    @SerializedName("tide_list")
    var tideList: List<DTOTide?>? = null
}
