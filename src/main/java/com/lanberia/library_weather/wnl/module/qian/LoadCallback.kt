package com.lanberia.library_weather.wnl.module.qian

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianPage

/**
 * Hands the server's stick set (its sticks and title) to the fortune-stick screen.
 */
class LoadCallback(private val activity: LingQianActivity) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        val page = data as DTOLingQianPage? ?: return
        activity.title = page.title
        activity.qianList = page.list
    }
}
