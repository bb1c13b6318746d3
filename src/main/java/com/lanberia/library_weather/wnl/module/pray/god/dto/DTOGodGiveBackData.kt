/*
 * Gson model wrapper. Its nested DTOPayConfig carries only one choice's pay tag name.
 */
package com.lanberia.library_weather.wnl.module.pray.god.dto

import com.lanberia.library_base.http.data.BaseDTO

/**
 * A give-back's time choices.
 */
class DTOGodGiveBackData : BaseDTO() {
    class DTOPayConfig : BaseDTO() {
        var payTagName: String? = null
    }
}
