/*
 * Holds one page of lot history: the orders, plus a nextData value that is sent again to ask for
 * the page after this one.
 */
package com.lanberia.library_weather.wnl.module.qian.dto

import com.lanberia.library_base.http.data.BaseDTO

import com.google.gson.annotations.SerializedName

/**
 * 灵签历史记录
 */
class DTOLingQianHistory : BaseDTO() {

    // 下次请求起始 查询字段
    @SerializedName("next_data")
    var nextData: String? = null

    // 订单列表
    @SerializedName("list")
    var orderList: List<DTOLingQianOrder>? = null

    /**
     * One history entry. Its id comes from the key "divination_id", not from "id" as in the other
     * lot DTOs.
     */
    class DTOLingQianOrder : BaseDTO() {

        // 答卷id
        @SerializedName("divination_id")
        var id = 0

        // 排序路由
        @SerializedName("sort")
        var sort: String? = null

        // 级别
        @SerializedName("level")
        var level: String? = null

        // 密码
        @SerializedName("code")
        var code: String? = null

        // 创建时间
        @SerializedName("create_time")
        var createTime: String? = null
    }
}
