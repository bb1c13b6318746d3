/*
 * Shows a full-screen consent dialog that the user can close only with its cancel or confirm
 * button, each of which dismisses the dialog and then runs the matching callback. onCreate
 * inflates the layout and builds the notice text. It puts WebLinkSpan links on the bracketed
 * agreement titles, and each link opens its page in WeatherWebViewActivity. A permission list
 * appears only when permissions is non-empty.
 */
package app.agreement

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanberia.library_base.R
import com.lanberia.library_base.common.agreement.AgreementPermissionAdapter
import com.lanberia.library_base.databinding.CommonDialogAgreementBinding
import com.dorromex.weather.mid.web.WeatherWebViewActivity
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter

import app.bootstrap.BaseApplication

class AgreementDialog(context: Context, title: String?, private val permissions: List<AgreementPermission>?, private val onCancel: (() -> Unit)?, private val onConfirm: (() -> Unit)?) : Dialog(context, R.style.full_screen_dialog) {

    private var binding: CommonDialogAgreementBinding? = null
    /**
     * Never null: the constructor maps a null title to an empty string.
     */
    private var title: String

    init {
        this.title = title ?: ""
    }

    /**
     * Link span for one agreement title. A null url makes the click do nothing.
     */
    private class WebLinkSpan(val url: String?) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (url != null) {
                val context = BaseApplication.instance
                if (context != null) {
                    val intent = Intent(context, WeatherWebViewActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("arg_title", "")
                    // The application context is not an Activity, so starting an activity from it
                    // needs a new task.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Paints the link in the app blue. Without an application instance the colour falls
            // back to 0, which is transparent.
            ds.color = BaseApplication.instance?.let { ContextCompat.getColor(it, R.color.base_app_blue) } ?: 0
        }

    }

    /**
     * Dismisses first, so the dialog is closed before onCancel runs.
     */
    private fun handleCancel(view: View) {
        dismiss()
        onCancel?.invoke()
    }

    private fun handleConfirm(view: View) {
        dismiss()
        onConfirm?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonDialogAgreementBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        try {
            // Both URLs are null when there is no application instance, so every link then becomes
            // a no-op.
            val userUrl = if (BaseApplication.instance == null) null else "https://api.agreement-site.example/web/agreement/user/zftq"
            val privacyUrl = if (BaseApplication.instance == null) null else "https://api.agreement-site.example/web/agreement/privacynew/zftq"
            SpannableStringBuilder("个人信息保护提示\n请您使用前充分阅读并理解《用户协议》和《隐私政策》，需要使用的个人信息说明如下：\n1、当您使用本应用或应用在后台运行时，我们会收集您的设备型号、软件系统版本、软件安装列表、Mac地址、唯一设备表示符（IMEI、IMSI、Android_ID）、IP、设备序列号用于标记唯一用户、数据统计及信息推送；\n2、电话设备：我们会申请电话设备权限、接受并记录您的设备识别码相关信息，用于信息推送和数据统计；\n3、存储空间：当您使用黄历、阅读等功能时，我们需要申请存储权限，以通过写入本地缓存的方式存储应用的相关数据，以保证您的信息不会丢失，并降低流量消耗；\n4、位置信息：为了为用户提供实时天气查询服务。本应用需要获取您的位置权限，我们会请求您授权位置权限；\n5、在使用过程中我们会根据实际场景申请位置信息等权限，以上所述等权限均不会默认或强制开启，您可以拒绝授予这些权限；\n6、我们使用的SDK技术，由合作第三方机构提供，我们仅能知悉其要求获得授权的权限（IMEI、IMSI、MAC地址、软件安装列表等），其使用目的范围方式详见《隐私政策》；\n7、您可以申请注销您等个人信息，在注销账户之后，我们将停止为您提供产品或服务，并依据您等要求，删除您等个人信息；\n").let { builder ->
                var indexOf = builder.indexOf("《用户协议》")
                builder.setSpan(WebLinkSpan(userUrl), indexOf, indexOf + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                indexOf = builder.indexOf("《隐私政策》")
                builder.setSpan(WebLinkSpan(privacyUrl), indexOf, indexOf + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // second occurrence of the privacy policy title, further down in the text
                indexOf = builder.indexOf("《隐私政策》", indexOf + "《隐私政策》".length + 1)
                builder.setSpan(WebLinkSpan(privacyUrl), indexOf, indexOf + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
                binding?.tvContent?.text = builder
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list stays in its layout default state when permissions is null or empty.
        if (!permissions.isNullOrEmpty()) {
            val adapter: BaseRecyclerAdapter = AgreementPermissionAdapter()
            binding?.recyclerPermission?.also {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(binding?.root?.context)
            }
            binding?.recyclerPermission?.visibility = View.VISIBLE
            adapter.setData(permissions)
        }
        // Changes the window attributes in place so the dialog fills the screen, matching the
        // full_screen_dialog style.
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        // Back presses and outside touches are ignored, so only the two buttons below can close
        // the dialog.
        setCancelable(false)
        binding?.tvCancel?.setOnClickListener(::handleCancel)
        binding?.tvConfirm?.setOnClickListener(::handleConfirm)
    }

}
