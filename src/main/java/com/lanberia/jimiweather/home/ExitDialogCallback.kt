/*
 * A stateless singleton usable as a no-argument callback; invoking it does nothing.
 */
package com.lanberia.jimiweather.home

/**
 * 退出弹窗使用的空操作回调
 */
object ExitDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
