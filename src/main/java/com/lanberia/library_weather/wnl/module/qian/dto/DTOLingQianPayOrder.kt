/*
 * Holds the server's reply to a request to pay for an answer. It says whether payment is needed,
 * gives the pay type, and carries a nested payment object with the order number and the signed
 * fields a payment client needs.
 */
package com.lanberia.library_weather.wnl.module.qian.dto

import com.lanberia.library_base.http.data.BaseDTO

import com.google.gson.annotations.SerializedName

/**
 * 支付解签
 */
class DTOLingQianPayOrder : BaseDTO() {

    // 是否需要付费
    @SerializedName("is_open_pay")
    var needPay = false

    // 支付方式
    @SerializedName("type")
    var type: String? = null

    // 订单详情
    @SerializedName("payment")
    var payment: DTOPayment? = null

    /**
     * Every field is a plain string, timestamp included, so values are passed on exactly as
     * received.
     */
    class DTOPayment : BaseDTO() {

        // 订单号
        @SerializedName("order_no")
        var orderNo: String? = null

        // 应用id
        @SerializedName("appid")
        var appId: String? = null

        // 商户号
        @SerializedName("partnerid")
        var partnerId: String? = null

        // 预支付交易会话ID
        @SerializedName("prepayid")
        var prepayId: String? = null

        // 报文
        @SerializedName("package")
        var packageStr: String? = null

        // 随机字符串
        @SerializedName("noncestr")
        var nonceStr: String? = null

        // 时间戳
        @SerializedName("timestamp")
        var timestamp: String? = null

        // 签名
        @SerializedName("sign")
        var sign: String? = null

        /**
         * Kept as a raw string; nothing here parses it further.
         */
        @SerializedName("param")
        var param: String? = null
    }
}
