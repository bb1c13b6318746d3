/*
 * Gson model of one dream entry. Each property is filled from the JSON key in its SerializedName,
 * or from its own name where none is given, and stays null or 0 when that key is absent.
 */
package com.lanberia.library_weather.wnl.module.dream.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

/**
 * A dream's reading (paragraphs split by new lines) and its unlock terms.
 */
class DTODreamDetail : BaseDTO() {
    @SerializedName("id")
    var dreamId: String? = null
    var content: String? = null

    @SerializedName("is_show")
    var isLocked = 0

    @SerializedName("pay_type")
    var payType = 0

    @SerializedName("pay_price")
    var payPrice: String? = null

    @SerializedName("pay_original_price")
    var payOriginPrice: String? = null

    @SerializedName("pay_platform")
    var payPlatform: List<String>? = null
}
