package com.lanberia.library_weather.wnl.module.blood.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCharacter

/**
 * Two blood types compared: label and text rows.
 */
class DTOBloodCompare : BaseDTO() {
    @SerializedName("content")
    var contentList: List<DTOZodiacCharacter.DTOContent>? = null
}
