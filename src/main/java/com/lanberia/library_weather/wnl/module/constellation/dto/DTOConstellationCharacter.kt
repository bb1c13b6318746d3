/*
 * Gson model for a response whose "content" array holds name/content pairs; each pair implements
 * LabelContentAdapter.LabelContent, so the same list can be handed straight to a label/content
 * display.
 */
package com.lanberia.library_weather.wnl.module.constellation.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter

class DTOConstellationCharacter : BaseDTO() {

    @SerializedName("content")
    var contentList: List<DTOContent>? = null

    class DTOContent : BaseDTO(), LabelContentAdapter.LabelContent {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("content")
        var content: String? = null

        /**
         * viewLabel and viewContent just return the mapped fields, so a missing JSON key reaches
         * the display as null.
         */
        override val viewLabel: String?
            get() = name

        override val viewContent: String?
            get() = content
    }
}
