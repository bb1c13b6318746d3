package com.lanberia.library_weather.wnl.module.clocked.dto

import com.google.gson.annotations.SerializedName
import com.lanberia.library_base.http.data.BaseDTO

/**
 * A clock-in ranking: the ranked users, its rules and text, the user's clock-in state (0 not
 * clocked in, 1 and 2 clocked in) and row.
 */
class DTOClockInRanking : BaseDTO() {
    @SerializedName("ranking_list")
    var rankingList: List<DTORanking>? = null
    var rule: List<String>? = null
    var desc: String? = null

    @SerializedName("punch_state")
    var punchState: Int? = null

    @SerializedName("user_info")
    var userInfo: DTOUserInfo? = null

    open class DTORanking : BaseDTO() {
        var avatar: String? = null

        @SerializedName("nick_name")
        var nickName: String? = null
        var value: String? = null
    }

    class DTOUserInfo : DTORanking() {
        var ranking = 0
    }
}
