package com.lanberia.library_weather.wnl.module.zodiac.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

/**
 * Two zodiac signs compared: label and text rows, and tags (title, text).
 */
class DTOZodiacCompare : BaseDTO() {
    @SerializedName("content")
    var contentList: List<DTOZodiacCharacter.DTOContent>? = null

    @SerializedName("tag")
    var tagList: List<DTOTag>? = null

    class DTOTag : BaseDTO() {
        @SerializedName("title")
        var name: String? = null
        var content: String? = null
    }
}
