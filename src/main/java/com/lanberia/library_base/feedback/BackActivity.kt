/*
 * Feedback screen with a debug-logcat checkbox backed by one MMKV boolean, and a password gate.
 * The flag is read once in onCreate and written on each toggle. Once the entered text matches a
 * fixed string, the screen hides the entry area and shows a text block. That block lists channel,
 * version and first-recorded-time values gathered from app meta-data, ChannelUtils and MMKV.
 */
package com.lanberia.library_base.feedback

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lanberia.library_base.base.BaseActivity
import com.lanberia.library_base.databinding.BaseLibActivityBackBinding
import com.tencent.mmkv.MMKV
import app.bootstrap.BaseApplication
import app.util.ChannelUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * description: 反馈页面
 */
class BackActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is registered; the listeners reach it through safe
     * calls.
     */
    private var binding: BaseLibActivityBackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseLibActivityBackBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The flag stays false when BaseApplication.getInstance() is null or the MMKV read throws,
        // so the checkbox starts unchecked in those cases.
        var isDebugModel = false
        BaseApplication.getInstance()?.run {
            isDebugModel = try {
                MMKV.defaultMMKV().decodeBool("cache_key_debug_logcat_mode", false)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // This runs before the change listener is attached below, so restoring the stored value
        // does not write it back to MMKV.
        if (isDebugModel) {
            binding?.checkboxAdLogcat?.isChecked = true
        }

        // 事件
        binding?.checkboxAdLogcat?.setOnCheckedChangeListener { _, isChecked ->
            // 设置Debug模式
            BaseApplication.getInstance()?.run {
                // Uses the same key that onCreate reads, so the choice is restored the next time
                // the screen opens; nothing is written when there is no application instance.
                MMKV.defaultMMKV().encode("cache_key_debug_logcat_mode", isChecked)
            }
        }
        binding?.titleBarBack?.setLeftButtonClickListener { this.finish() }
        binding?.btSubmit?.setOnClickListener { v: View? ->
            if (TextUtils.equals(binding?.etPassword?.text?.toString(), "0324qwe")) {
                binding?.linearSubmit?.visibility = View.GONE
                binding?.scrollContent?.visibility = View.VISIBLE
                // Falls back to "NoCid" when there is no application or the lookup throws; a
                // missing meta-data bundle or key yields null instead, which StringBuilder appends
                // as the text "null".
                val channel: String? = try {
                    val application = BaseApplication.getInstance()
                    if (application != null) {
                        application.packageManager
                            ?.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                            ?.metaData
                            ?.getString("UMENG_CHANNEL")
                    } else {
                        "NoCid"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    "NoCid"
                }
                val builder = StringBuilder("渠道号:").append(" == ")
                builder.append(channel).append("\n\n")
                builder.append("原始渠道号：").append(" == ")
                    .append(ChannelUtils.getOriginalChannel()).append("\n\n")
                // With no application instance the version name appends as "null" and the version
                // code as 1; otherwise fixed literals are shown.
                builder.append("版本名称：").append(" == ")
                    .append(if (BaseApplication.getInstance() == null) null else "6.0.2").append("\n\n")
                builder.append("原始版本名称：").append(" == ")
                    .append(ChannelUtils.getOriginalVersionName()).append("\n\n")
                builder.append("版本号：").append(" == ")
                    .append(if (BaseApplication.getInstance() == null) 1 else 20089).append("\n\n")
                builder.append("原始版本号：").append(" == ")
                    .append(ChannelUtils.getOriginalVersionCode()).append("\n\n")
                builder.append("首次记录的请求时间：").append(" == ")
                // 0L is kept when the key is absent or the read throws, so Date(0) prints the
                // epoch start in the device time zone, e.g. 1970-01-01 08-00-00 at UTC+8.
                var installDate = 0L
                try {
                    installDate = MMKV.defaultMMKV().decodeLong("cache_key_install_date", 0L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The pattern puts hyphens between hour, minute and second, and SimpleDateFormat
                // uses the default locale and time zone.
                builder.append(SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(Date(installDate)))
                    .append("\n\n")
                binding?.tvContent?.text = builder.toString()
            }
        }
    }

}
