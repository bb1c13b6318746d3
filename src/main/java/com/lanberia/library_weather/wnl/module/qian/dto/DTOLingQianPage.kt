/*
 * Holds the Gson mapping for the lot list screen. This covers the background and header image
 * URLs, the title, two description lines, tag strings, and the list of lots with id, sort and
 * level. Any absent key leaves the field null.
 */
package com.lanberia.library_weather.wnl.module.qian.dto

import com.lanberia.library_base.http.data.BaseDTO

import com.google.gson.annotations.SerializedName

/**
 * 灵签列表
 */
class DTOLingQianPage : BaseDTO() {

    // 背景图
    @SerializedName("divination_background")
    var godUrl: String? = null

    // 左侧背景图
    @SerializedName("divination_left_background")
    var topLeftUrl: String? = null

    // 右侧背景图
    @SerializedName("divination_right_background")
    var topRightUrl: String? = null

    // 标题说明
    @SerializedName("divination_title")
    var title: String? = null

    // 文案说明1
    @SerializedName("divination_desc_one")
    var descOne: String? = null

    // 文案说明2
    @SerializedName("divination_desc_two")
    var descTwo: String? = null

    // 标签数组
    @SerializedName("divination_desc_title")
    var tagList: List<String>? = null

    // 顶部背景图
    @SerializedName("divination_top_background")
    var topUrl: String? = null

    // 列表
    @SerializedName("divination_list")
    var list: List<DTOLingQianList>? = null

    /**
     * A short entry with only id, sort and level. The full answer, with its poem and sections, is
     * held in DTOLingQianAnswer.
     */
    class DTOLingQianList : BaseDTO() {

        // 答卷id
        @SerializedName("id")
        var id = 0

        // 排序路由
        @SerializedName("sort")
        var sort: String? = null

        // 级别
        @SerializedName("level")
        var level: String? = null
    }
}
