/*
 * Shows the match text for two blood types read from the default MMKV store, under the keys
 * BloodSelectActivity also reads. It then asks the server through getBloodCompare and fills a
 * LabelContentAdapter from compareLiveData. It shares the result layout, and so its ids, with
 * BloodCharacterActivity.
 */
package com.lanberia.library_weather.wnl.module.blood

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lib.weather.api.RankingRepository
import base.network.enqueue
import blood.listener.BloodDetailCallback
import blood.listener.BloodDetailFinishListener
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCompare
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter
import com.tencent.mmkv.MMKV

/**
 * The server's match of the kept man's and woman's blood types.
 */
class BloodDetailActivity : BaseActivity() {
    var viewModel: BloodDetailViewModel? = null

    class BloodDetailViewModel : ViewModel() {
        val compareLiveData = MutableLiveData<DTOBloodCompare>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_blood_result)
        findViewById<TitleBar>(R.id.title_bar_blood_result)?.apply {
            setTitle("血型配对")
            setLeftButtonClickListener(BloodDetailFinishListener(this@BloodDetailActivity))
        }
        // decodeString returns "A" when a key was never written, so each side starts as A.
        val man = MMKV.defaultMMKV().decodeString("cache_blood_compare_man", "A")
        val woman = MMKV.defaultMMKV().decodeString("cache_blood_compare_woman", "A")
        // Man "B" and woman "O" give "男 B 型 · 女 O 型".
        findViewById<TextView>(R.id.tv_name)?.text = "男 $man 型 · 女 $woman 型"
        val contentAdapter = LabelContentAdapter()
        findViewById<RecyclerView>(R.id.recycler_content)?.apply {
            layoutManager = LinearLayoutManager(this@BloodDetailActivity)
            adapter = contentAdapter
        }
        viewModel = ViewModelProvider(this)[BloodDetailViewModel::class.java]
        // The observer is registered before the request is enqueued and is tied to this lifecycle;
        // after a rotation the retained ViewModel hands its last value to the new observer.
        viewModel?.compareLiveData?.observe(this) { contentAdapter.setData(it?.contentList) }
        RankingRepository.LingQianApi.getInstance().getBloodCompare(man, woman).enqueue(BloodDetailCallback(this))
    }
}
