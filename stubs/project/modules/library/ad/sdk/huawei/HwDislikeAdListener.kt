package project.modules.library.ad.sdk.huawei

import com.huawei.hms.ads.nativead.NativeAd

/**
 * Stand-in of the ad layer's Huawei "not interested" listener (no HMS ad is served).
 */
object HwDislikeAdListener : NativeAd.DislikeAdListener {
    override fun onAdDisliked() {}
}
