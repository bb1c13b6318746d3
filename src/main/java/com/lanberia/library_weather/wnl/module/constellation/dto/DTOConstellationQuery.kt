/*
 * Gson model for a query response: a name, a "new_base_info" list of plain name/content pairs, and
 * a "features_info" list whose entries implement LabelContentAdapter.LabelContent for
 * label/content display.
 */
package com.lanberia.library_weather.wnl.module.constellation.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter

class DTOConstellationQuery : BaseDTO() {
    @SerializedName("name")
    var name: String? = null

    /**
     * Entries under "new_base_info" land in infos as DTOInfo, which does not implement
     * LabelContent. They cannot go to the label/content display the way contentList can.
     */
    @SerializedName("new_base_info")
    var infos: List<DTOInfo>? = null

    @SerializedName("features_info")
    var contentList: List<DTOContent>? = null

    class DTOInfo : BaseDTO() {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("content")
        var content: String? = null
    }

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
}
