/*
 * Makes each share fragment provide the scroll view whose content gets shared.
 */
package com.lanberia.library_weather.wnl.module.share

import androidx.core.widget.NestedScrollView

import com.lanberia.library_base.base.mvp.BaseOldFragment

abstract class BaseShareFragment : BaseOldFragment() {

    /**
     * 获取当前分享的scrollView
     */
    abstract val scrollView: NestedScrollView?
}
