/*
 * Stateless singleton usable wherever a () -> Unit is expected; invoking it has no effect.
 */
package com.lanberia.library.ad.adsdk.operation.templateview

/**
 * 绑定运营广告时使用的空回调
 */
object OperationCommonUiHelperBindOperationAd1 : () -> Unit {
    override fun invoke() {}
}
