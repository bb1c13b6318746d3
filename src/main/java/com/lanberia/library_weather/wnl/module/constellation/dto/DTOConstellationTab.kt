/*
 * Nested Gson model for a tab response: constellation holds source text, a source link and a list
 * of fortunes. Each fortune carries a label, a summaryType string and three lists: contents and
 * summary, both label/desc pairs, and pointer, which is label/number/image URL. Every field is
 * nullable except pointer's number.
 */
package com.lanberia.library_weather.wnl.module.constellation.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

class DTOConstellationTab : BaseDTO() {
    @SerializedName("constellation")
    var constellation: DTOConstellation? = null

    class DTOConstellation : BaseDTO() {
        @SerializedName("data_from")
        var dataFrom: String? = null

        @SerializedName("data_from_link")
        var dataFromLink: String? = null

        @SerializedName("fortunes")
        var fortunes: List<DTOFortunes>? = null
    }

    class DTOFortunes : BaseDTO() {
        @SerializedName("label")
        var label: String? = null

        /**
         * Kept as the raw string from JSON; nothing in this model interprets it.
         */
        @SerializedName("summary_type")
        var summaryType: String? = null

        @SerializedName("contents")
        var contents: List<DTOContent>? = null

        @SerializedName("summary")
        var summary: List<DTOSummary>? = null

        @SerializedName("pointer")
        var pointer: List<DTOPointer>? = null
    }

    class DTOSummary : BaseDTO() {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("desc")
        var desc: String? = null
    }

    class DTOPointer : BaseDTO() {
        @SerializedName("label")
        var label: String? = null

        /**
         * Non-null Int initialised to 0, unlike the nullable String fields around it.
         */
        @SerializedName("number")
        var number = 0

        @SerializedName("img_url")
        var imgUrl: String? = null
    }

    /**
     * Same label/desc shape as DTOSummary, but a separate class, and it does not implement
     * LabelContent.
     */
    class DTOContent : BaseDTO() {
        @SerializedName("label")
        var label: String? = null

        @SerializedName("desc")
        var desc: String? = null
    }
}
