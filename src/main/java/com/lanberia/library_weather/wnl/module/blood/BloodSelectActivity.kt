/*
 * Holds two radio groups of four blood types. Each group is first checked from its own MMKV key
 * and then given its own checked-change listener. bt_next opens BloodDetailActivity, which reads
 * the same two keys.
 */
package com.lanberia.library_weather.wnl.module.blood

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import blood.listener.BloodSelectFinishListener
import blood.listener.ManBloodCheckedListener
import blood.listener.WomanBloodCheckedListener
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.R
import com.tencent.mmkv.MMKV

/**
 * Blood-type match: pick the man's and the woman's blood type (kept), then see the match.
 */
class BloodSelectActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fortune_activity_blood_select)
        findViewById<TitleBar>(R.id.title_bar_blood_select)?.setLeftButtonClickListener(BloodSelectFinishListener(this))
        select(R.id.rg_man, "cache_blood_compare_man", listOf(R.id.rb_man_a, R.id.rb_man_b, R.id.rb_man_ab, R.id.rb_man_o), ManBloodCheckedListener())
        select(R.id.rg_woman, "cache_blood_compare_woman", listOf(R.id.rb_woman_a, R.id.rb_woman_b, R.id.rb_woman_ab, R.id.rb_woman_o), WomanBloodCheckedListener())
        findViewById<android.view.View>(R.id.bt_next)?.setOnClickListener {
            startActivity(Intent(this, BloodDetailActivity::class.java))
        }
    }

    /** Checks the kept blood type (A at first) and keeps each new pick. */
    private fun select(group: Int, key: String, buttons: List<Int>, listener: RadioGroup.OnCheckedChangeListener) {
        // An unknown kept value gives −1, raised to 0, so A is checked; "AB" gives index 2.
        val kept = BLOOD_TYPES.indexOf(MMKV.defaultMMKV().decodeString(key, "A")).coerceAtLeast(0)
        findViewById<RadioGroup>(group)?.apply {
            // Checking before the listener is set keeps the restore from reaching it; each buttons
            // list must follow BLOOD_TYPES' order, or the wrong button is checked.
            check(buttons[kept])
            setOnCheckedChangeListener(listener)
        }
    }

    companion object {
        /**
         * Index order matches each buttons list: A, B, AB, O.
         */
        val BLOOD_TYPES = listOf("A", "B", "AB", "O")
    }
}
