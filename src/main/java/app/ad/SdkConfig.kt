package app.ad

/**
 * What the host hands the ad layer: the app's name, version and channel, the ad platforms' app
 * ids, the device's ids and the ad SDKs' listeners (also app.core.ad.sdk.SdkConfig).
 */
class SdkConfig {
    var debug: Boolean? = null
    var appVersion: String? = null
    var versionCode: String? = null
    var appName: String? = null
    var csjAppId: String? = null
    var gdtAppId: String? = null
    var baiduAppId: String? = null
    var ksAppId: String? = null
    var deviceId: String? = null
    var channel: String? = null
    var uniqueId: String? = null
    var adUserListener: Any? = null
    var paramsListener: Any? = null
}
