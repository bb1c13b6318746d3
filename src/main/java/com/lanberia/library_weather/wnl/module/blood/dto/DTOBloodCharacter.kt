package com.lanberia.library_weather.wnl.module.blood.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCharacter

/**
 * A blood type's character: label and text rows.
 */
class DTOBloodCharacter : BaseDTO() {
    @SerializedName("content")
    var contentList: List<DTOZodiacCharacter.DTOContent>? = null
}
