/*
 * Singleton implementing () -> Unit whose invoke body is empty, so calling it changes nothing.
 */
package com.lanberia.library_base.update

/**
 * 检查更新时使用的空回调
 */
object UpdateManagerFetchUpdate1 : () -> Unit {
    override fun invoke() {}
}
