/*
 * No-op singleton implementing the zero-argument function type, so callers can pass it directly.
 */
package com.lanberia.library.ad.config

/**
 * 拉取广告网络配置时使用的空回调
 */
object IceAdNetConfigManagerFetchAdNetConfig1 : () -> Unit {
    override fun invoke() {}
}
