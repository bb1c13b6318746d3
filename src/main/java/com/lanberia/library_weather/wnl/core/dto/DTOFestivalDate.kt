/*
 * Gson model of the festival response: four lists whose entries parse into DTOFestival or
 * DTOSolarTerms, plus a version string.
 */
package com.lanberia.library_weather.wnl.core.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

/**
 * The server's festival data: festivals, Buddhist days, other festivals, solar terms, version.
 */
class DTOFestivalDate : BaseDTO() {
    var festival: List<DTOFestival>? = null
    var fo: List<DTOFestival>? = null

    /**
     * SerializedName maps the JSON's snake_case keys onto these fields; a list absent from the
     * JSON stays null.
     */
    @SerializedName("other_festival")
    var otherFestival: List<DTOFestival>? = null

    @SerializedName("solar_terms")
    var solarTerms: List<DTOSolarTerms>? = null
    var version: String? = null

    class DTOFestival : BaseDTO() {
        /**
         * An absent number keeps its initial 0, because the no-argument constructor runs before
         * Gson fills the fields.
         */
        var month = 0
        var day = 0
        var lunar = 0
        var level = 0
        var name: String? = null

        @SerializedName("short_name")
        var shortName: String? = null
    }

    class DTOSolarTerms : BaseDTO() {
        var name: String? = null
        var level = 0
    }
}
