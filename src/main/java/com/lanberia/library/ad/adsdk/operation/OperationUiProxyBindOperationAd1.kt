/*
 * Singleton function value of type () -> Unit whose invoke returns immediately.
 */
package com.lanberia.library.ad.adsdk.operation

/**
 * 绑定运营广告时使用的空回调
 */
object OperationUiProxyBindOperationAd1 : () -> Unit {
    override fun invoke() {}
}
