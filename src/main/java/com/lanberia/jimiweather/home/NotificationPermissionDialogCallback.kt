/*
 * A stateless singleton usable as a no-argument callback; invoking it does nothing.
 */
package com.lanberia.jimiweather.home

/**
 * 通知权限弹窗使用的空操作回调
 */
object NotificationPermissionDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
