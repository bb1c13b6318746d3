/*
 * Shared Application and SdkConfig references, null until assigned from outside.
 */
package app.ad.config

import android.app.Application
import app.ad.SdkConfig

/**
 * 模块级全局引用——供 SDK 内部各模块共享。
 */
object AdGlobals {
    var application: Application? = null
    var channelConfig: SdkConfig? = null
}
