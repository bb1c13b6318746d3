/*
 * Gson model whose DTOContent rows are reused by the blood-type character, blood-type compare and
 * zodiac compare models, so a change here changes all of them.
 */
package com.lanberia.library_weather.wnl.module.zodiac.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter

/**
 * A zodiac sign's character: label and text rows.
 */
class DTOZodiacCharacter : BaseDTO() {
    @SerializedName("content")
    var contentList: List<DTOContent>? = null

    /**
     * Implements LabelContent so LabelContentAdapter can show these rows directly, with name as
     * the label and content as the text.
     */
    class DTOContent : BaseDTO(), LabelContentAdapter.LabelContent {
        var name: String? = null
        var content: String? = null

        override val viewLabel: String?
            get() = name

        override val viewContent: String?
            get() = content
    }
}
