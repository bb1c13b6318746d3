/*
 * On create, the activity reads the two intent extras and shows their names in the header. It then
 * sets up an empty label-content list and asks the server for the reading, and the callback fills
 * the list when the answer arrives. Nothing is kept across recreation, so each onCreate, including
 * one after a configuration change, fetches again.
 */
package com.lanberia.library_weather.wnl.module.zodiac.page

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.almanac.core.support.data.constellation.ConstellationHelper
import app.lib.weather.api.RankingRepository
import base.network.RankingCallback
import base.network.enqueue
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationCharacter
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter
import shared.app.weather.module.constellation.ui.BackClickListener

/**
 * Constellation with zodiac: the server's reading for the pair handed in (arg_constellation,
 * arg_zodiac).
 */
class ZodiacConstellationResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_zodiac_constellation_result)
        val constellation = intent.getStringExtra("arg_constellation")
        val zodiac = intent.getStringExtra("arg_zodiac")
        findViewById<TitleBar>(R.id.title_bar_zodiac_constellation_result)?.setLeftButtonClickListener(BackClickListener(this))
        // The header shows the constellation's display name, looked up by its key, followed by the
        // zodiac as given. Either missing part becomes empty text, so when no constellation info
        // is found the header starts with a space.
        findViewById<TextView>(R.id.tv_name)?.text = "${ConstellationHelper.getInstance().getInfo(constellation)?.name ?: ""} ${zodiac ?: ""}"
        val contentAdapter = LabelContentAdapter()
        findViewById<RecyclerView>(R.id.recycler_content)?.apply {
            layoutManager = LinearLayoutManager(this@ZodiacConstellationResultActivity)
            adapter = contentAdapter
        }
        RankingRepository.LingQianApi.getInstance().getZodiacConstellation(constellation, zodiac).enqueue(object : RankingCallback() {
            override fun onSuccess(data: Any?, code: Int, message: String?) {
                // The response is cast to DTOConstellationCharacter for its content rows. A null
                // body passes a null list to setData, and any other type makes the cast throw.
                contentAdapter.setData((data as DTOConstellationCharacter?)?.contentList)
            }
        })
    }
}
