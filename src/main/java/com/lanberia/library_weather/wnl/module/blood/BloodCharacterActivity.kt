/*
 * Shows the character text of one blood type. It reads the type from the intent, sets the title,
 * back button and heading, then hooks a LabelContentAdapter to characterLiveData and sends
 * getBloodCharacter with a BloodCharacterCallback holding this activity. Each value posted to the
 * LiveData replaces the adapter's content list.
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
import blood.listener.BloodCharacterCallback
import blood.listener.BloodCharacterFinishListener
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCharacter
import com.lanberia.library_weather.wnl.weight.LabelContentAdapter

/**
 * The server's character of the blood type handed in (arg_blood, A at first).
 */
class BloodCharacterActivity : BaseActivity() {
    var viewModel: BloodCharacterViewModel? = null

    class BloodCharacterViewModel : ViewModel() {
        val characterLiveData = MutableLiveData<DTOBloodCharacter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_blood_result)
        // A missing extra falls back to "A"; "AB" gives the heading "AB 型".
        val blood = intent.getStringExtra("arg_blood") ?: "A"
        findViewById<TitleBar>(R.id.title_bar_blood_result)?.apply {
            setTitle("血型性格")
            setLeftButtonClickListener(BloodCharacterFinishListener(this@BloodCharacterActivity))
        }
        findViewById<TextView>(R.id.tv_name)?.text = "$blood 型"
        val contentAdapter = LabelContentAdapter()
        findViewById<RecyclerView>(R.id.recycler_content)?.apply {
            layoutManager = LinearLayoutManager(this@BloodCharacterActivity)
            adapter = contentAdapter
        }
        // ViewModelProvider returns the same ViewModel across a configuration change, so a rebuilt
        // activity gets the last value at once, while onCreate still sends a new request.
        viewModel = ViewModelProvider(this)[BloodCharacterViewModel::class.java]
        // Observing with this activity's lifecycle delivers values only while it is started and
        // drops the observer on destroy; a null value passes null to setData.
        viewModel?.characterLiveData?.observe(this) { contentAdapter.setData(it?.contentList) }
        RankingRepository.LingQianApi.getInstance().getBloodCharacter(blood).enqueue(BloodCharacterCallback(this))
    }
}
