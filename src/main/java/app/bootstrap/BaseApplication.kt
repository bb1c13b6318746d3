/*
 * Starts the application at process start. onCreate stores the singleton, sets up routing, MMKV
 * storage and the analytics pre-init, registers an activity lifecycle tracker, and then calls
 * initSdks. initSdks branches on needsPrivacyAgreement(), which returns WeatherApp.isAgreed().
 * When that is true in the main process, it builds one SdkConfig, publishes it through AdGlobals,
 * and then starts each ad network, push registration, location privacy flags and share platforms
 * in turn. In other processes it only gives WebView its own data directory, and when it is false
 * it records version and install data in MMKV once per install.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.ads.HwAds
import com.huawei.openalliance.ad.inter.HiAd
import com.dorromex.weather.WeatherApp
import com.dongchu.zfweather.R
import com.qq.e.comm.managers.GDTAdSdk
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.util.VivoPushException
import com.blankj.utilcode.util.ProcessUtils
import com.tencent.tauth.Tencent
import app.core.listener.AdUserListener
import app.core.listener.ParamsListener
import app.core.listener.PushListener
import app.core.listener.SdkInitListener
import app.ad.SdkConfig
import ad.ttsdk.CsjAdSdk
import app.core.ad.sdk.platform.gdt.GdtStartListener
import app.ad.huawei.AdServiceConnection
import app.ad.kuaishou.KsAdSdk
import app.ad.config.AdConfigManager
import app.ad.config.AdGlobals
import app.core.base.crypto.ShareKeys
import app.core.main.lifecycle.ActivityLifecycleTracker
import app.util.ChannelUtils
import app.core.common.device.info.env.DeviceEnv
import app.core.push.OppoPushCallback
import app.platform.base.push.PushManager
import app.core.push.PushRegisterThread
import app.core.push.VivoPushCallback
import java.util.UUID

/**
 * 描述: 主应用入口类
 */
abstract class BaseApplication : Application() {

    /**
     * Lets code without a Context reach the application object. It stays null until onCreate
     * assigns it, so any read before then sees null.
     */
    companion object {
        @JvmField
        var instance: BaseApplication? = null
        // Not a JVM static: the program's AppContext, its subclass, has its own static getInstance.
        fun getInstance() = instance
    }

    /**
     * A fixed preference key name, exposed to Java as a public final field rather than through a
     * getter.
     */
    @JvmField
    val agreementKey = "sp_key_agreement"

    /**
     * MultiDex.install runs here because secondary dex files must be loaded before onCreate or
     * before any class they contain is touched.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
    /**
     * The application must be a WeatherApp, because this method and needsPrivacyAgreement both
     * cast this to it. It reads instance and MMKV, so it must run after onCreate has set both up.
     */
    fun initSdks() {
        // 初始化应用信息
        if (needsPrivacyAgreement()) {
            // 同意后再进行SDK初始化
            if (ProcessUtils.isMainProcess()) {
                val app = this as WeatherApp
                // 友盟
                UMConfigure.setLogEnabled(false)
                // The channel comes from the manifest meta-data entry UMENG_CHANNEL. A missing
                // bundle or key gives null, while an exception during the lookup gives an empty
                // string.
                UMConfigure.init(app, "", try {
                    val application = instance
                    if (application != null) {
                        application.packageManager?.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)?.metaData?.getString("UMENG_CHANNEL")
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }, UMConfigure.DEVICE_TYPE_PHONE, "")
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                // 设置广告sdk需要的应用配置
                val adUserListener = AdUserListener()
                val paramsListener = ParamsListener()
                // All values the ad SDK wrappers need go into one SdkConfig. It is then stored in
                // AdGlobals before any network starts, because the init blocks below read it
                // through AdGlobals.channelConfig.
                val sdkConfig = SdkConfig().apply {
                    debug = false
                    // onCreate assigns instance before calling initSdks, so on that path the
                    // non-null branch supplies the version name and code.
                    appVersion = if (instance == null) null else "6.0.2"
                    versionCode = (if (instance == null) 1 else 20089).toString()
                    appName = try {
                        instance?.resources?.getString(R.string.app_name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    csjAppId = ""
                    gdtAppId = ""
                    baiduAppId = ""
                    ksAppId = ""
                    this.deviceId = ChannelUtils.getDeviceId()
                    // This repeats the manifest lookup used for UMConfigure.init, so the ad config
                    // carries the same channel value.
                    channel = try {
                        val application = instance
                        if (application != null) {
                            application.packageManager?.getApplicationInfo(
                                application.packageName, PackageManager.GET_META_DATA
                            )?.metaData?.getString("UMENG_CHANNEL")
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    this.adUserListener = adUserListener
                    // The id is persisted so it stays the same across launches. A stored value is
                    // reused, and only an empty or unreadable one is replaced.
                    uniqueId = run {
                        // 获取唯一id
                        var uniqueId = try {
                            MMKV.defaultMMKV().decodeString("", null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        try {
                            // Worked example: UUID 123e4567-e89b-12d3-a456-426614174000 loses its
                            // dashes and becomes 32 hex characters. The first 16,
                            // 123e4567e89b12d3, become the id.
                            if (TextUtils.isEmpty(uniqueId)) {
                                // 随机生成就给一个
                                uniqueId = UUID.randomUUID().toString().replace("-", "")
                                        .substring(0, 16)
                            }
                            // 进行保存
                            if (!TextUtils.isEmpty(uniqueId)) {
                                // The id is written back under the key it was read from, so the
                                // next launch reuses it. A failed write is only logged, and the
                                // fresh id is still returned.
                                MMKV.defaultMMKV().encode("", uniqueId)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        uniqueId
                    }

                    this.paramsListener = paramsListener
                }
                val sdkInitListener = SdkInitListener()
                AdGlobals.channelConfig = sdkConfig
                AdGlobals.application = app
                // Each ad network has its own try block, so an exception from one SDK is logged
                // and the remaining networks still start. A network whose app id is empty is
                // skipped.
                try {
                    val csjAppId: String? = AdConfigManager.csjAppId
                    // 头条
                    if (!TextUtils.isEmpty(csjAppId)) {
                        CsjAdSdk.init(app, sdkInitListener)
                    } else {
                        // A skipped network is logged only when the config's debug flag is on.
                        // Debug is set to false above, so with that config these log calls do not
                        // run.
                        if (AdGlobals.channelConfig?.debug == true) {
                            Log.e("", "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val gdtAppId: String? = AdConfigManager.gdtAppId
                    // 广点通
                    if (!TextUtils.isEmpty(gdtAppId)) {
                        if (AdGlobals.channelConfig?.debug == true) {
                            Log.e("", "广点通 appId 初始化开始 (无 init callback)")
                        }
                        // The SDK is initialized without starting and then started separately with
                        // GdtStartListener. initWithoutStart takes no callback, so the listener is
                        // what receives the start result.
                        GDTAdSdk.initWithoutStart(
                            app, AdConfigManager.gdtAppId
                        )
                        GDTAdSdk.start(GdtStartListener())
                    } else {
                        if (AdGlobals.channelConfig?.debug == true) {
                            Log.e("", "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val baiduAppId: String? = AdConfigManager.baiduAppId
                    // 百度
                    if (!TextUtils.isEmpty(baiduAppId)) {
                        // The app name comes from the shared config and defaults to an empty
                        // string when null. build(app).init() then starts the SDK.
                        BDAdConfig.Builder()
                            .setAppName(AdGlobals.channelConfig?.appName ?: "").setAppsid(
                                AdConfigManager.baiduAppId
                            ).build(app).init()
                        // 百度SDK隐私保护敏感权限设置
                        MobadsPermissionSettings.setPermissionReadDeviceID(true)
                        // These flags grant the SDK access to device id, location, storage and the
                        // installed-app list. They share the try block with init, so an init
                        // exception skips them.
                        MobadsPermissionSettings.setPermissionLocation(true)
                        MobadsPermissionSettings.setPermissionStorage(true)
                        MobadsPermissionSettings.setPermissionAppList(true)
                    } else {
                        if (AdGlobals.channelConfig?.debug == true) {
                            Log.e("", "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val ksAppId: String? = AdConfigManager.ksAppId
                    // 快手
                    if (!TextUtils.isEmpty(ksAppId)) {
                        // The local ksAppId only decides whether this is called, since the call
                        // itself receives just the application.
                        KsAdSdk.initKsSdk(app)
                    } else {
                        if (AdGlobals.channelConfig?.debug == true) {
                            Log.e("", "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 华为sdk初始化
                HwAds.init(app)
                val connection = AdServiceConnection(app)
                val intent = Intent("")
                intent.setPackage("")
                // BIND_AUTO_CREATE makes the system create the target service if it is not
                // running. AdServiceConnection receives the connect and disconnect callbacks.
                app.bindService(intent, connection, BIND_AUTO_CREATE)
                // 打开华为日志
                HiAd.getInstance(app).initLog(true, Log.INFO)
                // Every registration path below shares this pushManager, and each vendor callback
                // receives it. The listener is attached after whichever path has run.
                val pushManager = PushManager.getInstance()
                val pushListener = PushListener()
                if (ProcessUtils.isMainProcess()) {
                    // The device brand picks the registration path. oppo uses HeytapPushManager
                    // and vivo uses PushClient, one branch starts PushRegisterThread, and any case
                    // no branch matches falls back to pushManager.init.
                    val brand = DeviceEnv.getBrand()
                    if (TextUtils.isEmpty("") || !TextUtils.equals(
                            "", brand
                        ) && !TextUtils.equals("unknown", brand)
                    ) {
                        if (!TextUtils.isEmpty("") && TextUtils.equals(
                                "", brand
                            )
                        ) {
                            val adapter = PushRegisterThread(pushManager, app)
                            adapter.start()
                        } else if (!TextUtils.isEmpty("") && TextUtils.equals(
                                "oppo", brand
                            )
                        ) {
                            // Oppo系统
                            HeytapPushManager.register(
                                app, "", "", OppoPushCallback(pushManager)
                            )
                        } else if (!TextUtils.isEmpty("") && TextUtils.equals(
                                "vivo", brand
                            )
                        ) {
                            //设置隐私政策是否已同意
                            try {
                                // The config declares the privacy statement agreed, which fits the
                                // agreed branch this code runs in. initialize is called before
                                // turnOnPush, and a VivoPushException from either is only logged.
                                val pushConfig = PushConfig.Builder().agreePrivacyStatement(true)
                                    .build()
                                PushClient.getInstance(app).initialize(pushConfig)
                                PushClient.getInstance(app)
                                    .turnOnPush(VivoPushCallback(pushManager, app))
                            } catch (e: VivoPushException) {
                                e.printStackTrace()
                            }
                        } else {
                            pushManager.init(app)
                        }
                    } else {
                        pushManager.init(app)
                    }
                    // 添加推送回调监听
                    pushManager.listener = pushListener
                }
                // 是否显示隐私展示
                AMapLocationClient.updatePrivacyShow(
                    instance, true, true
                )
                // 是否同意隐私
                AMapLocationClient.updatePrivacyAgree(
                    instance, true
                )
                // 设置微信 AppId、appSecret
                PlatformConfig.setWeixin(
                    ShareKeys.decrypt(""), ""
                )
                // FileProvider
                PlatformConfig.setWXFileProvider(
                    try {
                        // The package name is read back and ".fileprovider" is appended, so
                        // com.example.app gives com.example.app.fileprovider. If the lookup
                        // throws, null is concatenated instead, giving null.fileprovider.
                        instance?.packageManager?.getPackageInfo(instance!!.packageName, 0)?.packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } + ".fileprovider"
                )
                // 设置QQ平台的appid和appKey
                PlatformConfig.setQQZone("", "")
                PlatformConfig.setQQFileProvider(
                    try {
                        // This uses the same derivation as the setWeixin provider, so both share
                        // platforms name the same authority.
                        instance?.packageManager?.getPackageInfo(instance!!.packageName, 0)?.packageName
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } + ".fileprovider"
                )
                // 腾讯开放平台：标记权限已授予并更新设备型号
                Tencent.setIsPermissionGranted(true, Build.MODEL)
            } else {
                // 兼容Android 9.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android 9, processes may not share one WebView data directory. Each
                    // non-main process therefore adds its process name as a suffix, which must be
                    // set before that process creates any WebView.
                    var processName =
                        ProcessUtils.getCurrentProcessName()
                    // A null name is fetched once more, and if it is still empty the suffix is not
                    // set.
                    if (processName == null) {
                        processName = ProcessUtils.getCurrentProcessName()
                    }
                    if (!TextUtils.isEmpty(processName)) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
        } else {
            // This branch runs when needsPrivacyAgreement() is false. The flag defaults to true,
            // so the block runs on the first launch, while a read failure yields false and skips
            // it.
            if (try {
                    MMKV.defaultMMKV().decodeBool("cache_key_load_app_info_at_first", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            ) {
                // Each value is written only when its key is absent. Existing values are never
                // overwritten, and a run after a partial write only fills the missing keys.
                if (!try {
                        MMKV.defaultMMKV().containsKey("cache_key_version_name")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                ) {
                    // With instance set, the version name is stored. Were instance null, the key
                    // would be removed instead and stay absent for a later run.
                    val versionName = if (instance == null) null else "6.0.2"
                    val mmkv = MMKV.defaultMMKV()
                    if (versionName != null) {
                        mmkv.encode("cache_key_version_name", versionName)
                    } else {
                        mmkv.remove("cache_key_version_name")
                    }
                }
                if (!try {
                        MMKV.defaultMMKV().containsKey("cache_key_version_code")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                ) {
                    MMKV.defaultMMKV().encode("cache_key_version_code", if (instance == null) 1 else 20089)
                }
                if (!try {
                        MMKV.defaultMMKV().containsKey("cache_key_install_date")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                ) {
                    // The install date is the current time in milliseconds since the epoch, taken
                    // on the first run that finds the key missing.
                    MMKV.defaultMMKV().encode("cache_key_install_date", System.currentTimeMillis())
                }
                // 初始化完成，将标识置为false，不再进行初始化
                MMKV.defaultMMKV().encode("cache_key_load_app_info_at_first", false)
            }
        }
    }

    // 判断是否需要进行隐私政策同意处理
    fun needsPrivacyAgreement(): Boolean = (this as WeatherApp).isAgreed()

    /**
     * Order matters here. instance is set first because the channel lookups and initSdks read it,
     * and MMKV.initialize must come before every MMKV.defaultMMKV() call in initSdks.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // ARouter优先于一切初始化
        ARouter.init(this)
        // 初始化MMKV
        MMKV.initialize(this)
        // 友盟预加载
        UMConfigure.setLogEnabled(false)
        // preInit runs on every launch, whatever the agreement state. The full UMConfigure.init
        // happens later in initSdks, and only on the agreed main-process path.
        UMConfigure.preInit(
            this, "",  try {
                val application = instance
                if (application != null) {
                    application.packageManager?.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)?.metaData?.getString("UMENG_CHANNEL")
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        )
        // The tracker is registered before initSdks, so it is in place whichever branch initSdks
        // takes.
        instance?.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        initSdks()
    }
}
