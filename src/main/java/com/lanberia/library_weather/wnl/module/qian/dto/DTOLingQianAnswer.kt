/*
 * Holds the Gson-mapped result for one drawn lot: its id, sort, level and code, how to unlock it
 * and what it costs, the poem lines, the answer sections, hidden sections and a note. Keys missing
 * from the JSON keep the Kotlin defaults, which are 0 for the ints and null for everything else.
 */
package com.lanberia.library_weather.wnl.module.qian.dto

import com.lanberia.library_base.http.data.BaseDTO

import com.google.gson.annotations.SerializedName

/**
 * 灵签解析
 */
class DTOLingQianAnswer : BaseDTO() {

    // 答卷id
    @SerializedName("id")
    var id = 0

    // 排序路由
    @SerializedName("sort")
    var sort: String? = null

    // 级别
    @SerializedName("level")
    var level: String? = null

    // 标题
    @SerializedName("topic")
    var topic: String? = null

    // 密码
    @SerializedName("code")
    var code: String? = null

    // 解锁状态
    @SerializedName("divination_is_show")
    var isLocked = 0

    // 解签类型
    @SerializedName("divination_pay_type")
    var payType = 0

    // 支付原价
    @SerializedName("divination_pay_original_price")
    var payOriginalPrice: String? = null

    // 支付价格
    @SerializedName("divination_pay_price")
    var payPrice: String? = null

    // 支付平台
    @SerializedName("divination_pay_platform")
    var payPlatform: List<String>? = null

    // 诗词
    @SerializedName("poetry")
    var portry: List<String>? = null

    // 解签内容
    @SerializedName("answer")
    var answer: List<DTOLingQianContent>? = null

    // 隐藏内容
    @SerializedName("hide")
    var hide: List<DTOLingQianContent>? = null

    // 温馨提示
    @SerializedName("note")
    var note: String? = null

    /**
     * One labelled section of text. Both the answer list and the hide list use it, so the two can
     * be rendered the same way.
     */
    class DTOLingQianContent : BaseDTO() {

        @SerializedName("label")
        var label: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
