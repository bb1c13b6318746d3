/*
 * Shows a full-screen exit prompt with an ad inside it. onCreate creates the binding first,
 * because setupViews and loadAd both read it. Only the cancel button runs onExitClick before
 * closing; the confirm button and taps on the root just dismiss.
 */
package app.home

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.lib.ad.core.AdController
import app.lib.ad.core.AdRequest
import app.bootstrap.BaseApplication
import com.dongchu.zfweather.R
import com.lanberia.jimiweather.databinding.DialogWeatherExitBinding
import com.blankj.utilcode.util.ScreenUtils

/**
 * 天气退出对话框
 * 提供退出确认功能，包含广告展示
 */
class WeatherExitDialog(
    val activity: FragmentActivity,
    private val onExitClick: () -> Unit
) : Dialog(activity, R.style.full_screen_dialog) {

    // 视图绑定
    private lateinit var binding: DialogWeatherExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWeatherExitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置window全屏
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        setupViews()
        loadAd()
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        // 取消按钮点击事件
        binding.btCancel.setOnClickListener {
            // onExitClick runs before dismiss, so the callback runs while the dialog is still
            // open.
            onExitClick()
            dismiss()
        }

        // 确认按钮点击事件
        binding.btConfirm.setOnClickListener {
            dismiss()
        }

        // 页面点击事件，点击其他地方消失
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 广告加载
     */
    private fun loadAd() {
        val adController = AdController()
        val adRequest = AdRequest()

        // 设置广告容器
        adRequest.container = binding.frameDialogAdContainer

        // 设置广告尺寸：屏幕宽度减去60dp
        val screenWidth = ScreenUtils.getScreenWidth()
        val marginDp = 60f
        var marginPx = 0f
        // Converts 60dp to pixels as density × 60 + 0.5. With a density of 2.75 this gives 165.5
        // px. Missing resources or a zero density fall back to 3 × 60 + 0.5 = 180.5.
        if (marginDp != 0f) {
            val resources = BaseApplication.instance?.resources
            marginPx = if (resources != null) {
                val density = resources.displayMetrics.density
                // 取不到屏幕密度时按3倍计算
                (if (density == 0f) marginDp * 3.0f else density * marginDp) + 0.5f
            } else {
                marginDp * 3.0f + 0.5f
            }
        }
        // The ad width is the screen width minus that margin, e.g. 1080 − 165.5 = 914.5 px.
        val dialogAdWidth = screenWidth - marginPx
        adRequest.width = dialogAdWidth

        // 设置广告模板
        adRequest.adId = "1001template7P"

        // 加载广告
        adController.loadAd(activity, adRequest, EmptyAdListener())
    }
}
