/*
 * Base FragmentActivity that overrides only the PersistableBundle variant of onSaveInstanceState,
 * with an empty body; the one-argument variant is left to the framework.
 */
package com.lanberia.library_base.base

import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity

open class BaseActivity : FragmentActivity() {

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // 不调用 super，不保存状态
    }
}
