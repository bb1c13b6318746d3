/*
 * Gson model for a response with two lists. The "content" entries are name/content pairs that
 * implement LabelContentAdapter.LabelContent for label/content display. The "tag" entries are
 * plain title/content pairs.
 */
package com.lanberia.library_weather.wnl.module.constellation.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter

class DTOConstellationCompare : BaseDTO() {

    @SerializedName("content")
    var contentList: List<DTOContent>? = null

    @SerializedName("tag")
    var tags: List<DTOTags>? = null


    class DTOContent : BaseDTO(), LabelContentAdapter.LabelContent {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("content")
        var content: String? = null

        override val viewLabel: String?
            get() = name

        override val viewContent: String?
            get() = content

    }

    class DTOTags : BaseDTO() {
        /**
         * The JSON key here is "title" but the property is called name, unlike DTOContent where
         * "name" maps to name.
         */
        @SerializedName("title")
        var name: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
