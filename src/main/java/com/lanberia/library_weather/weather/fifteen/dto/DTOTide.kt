package com.lanberia.library_weather.weather.fifteen.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

/**
 * A port's tide of a day: its sea level, the height of each hour and the high and low waters
 * (heights in cm).
 */
class DTOTide : BaseDTO() {
    var port: DTOPort? = null

    @SerializedName("tide_list")
    var tideList: List<Float>? = null
    var range: List<DTORange>? = null

    class DTOPort : BaseDTO() {
        var name: String? = null

        @SerializedName("sea_level")
        var seaLevel = 0f
    }

    class DTORange : BaseDTO() {
        var time: String? = null
        var height = 0f
    }
}
