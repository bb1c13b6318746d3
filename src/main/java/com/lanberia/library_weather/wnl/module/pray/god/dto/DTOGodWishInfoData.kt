package com.lanberia.library_weather.wnl.module.pray.god.dto

import com.lanberia.library_base.http.data.BaseDTO

/**
 * A wish's choices: incense (pay configs), pray times (pay tags) and tributes.
 */
class DTOGodWishInfoData : BaseDTO() {
    class DTOPayConfig : BaseDTO() {
        var name: String? = null
        var desc: String? = null
        var img: String? = null
    }

    class DTOPayTag : BaseDTO() {
        var payTagName: String? = null
    }

    class DTOPayTributeList : BaseDTO() {
        var tributeIcon: String? = null
        var tributeTitle: String? = null
        var tributeDesc: String? = null
    }
}
