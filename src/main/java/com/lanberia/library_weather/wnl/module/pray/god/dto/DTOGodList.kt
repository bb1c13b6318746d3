/*
 * Gson model wrapper. Its nested item holds a god's image URL, name, tag, code and whether it is
 * already invited.
 */
package com.lanberia.library_weather.wnl.module.pray.god.dto

import com.lanberia.library_base.http.data.BaseDTO

/**
 * The gods one can pray to.
 */
class DTOGodList : BaseDTO() {
    class DTOGodListItem : BaseDTO() {
        var godImgUrl: String? = null
        var isInvited = false
        var godTag: String? = null
        var godName: String? = null
        var godCode: String? = null
    }
}
