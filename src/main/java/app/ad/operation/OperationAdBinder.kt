/*
 * Binds operation ad data to whichever views the caller passes. It walks data.operationSource and
 * stops at the first entry that is operation or xiaoman, and only an operation entry does any
 * binding. Binding sets the image size, the close button visibility and the title size and text,
 * loads the image, and routes clicks to OperationClickHandler along with the caller's
 * operationClick. Null data, a null source list or a list containing neither value leaves the
 * views untouched.
 */
package app.ad.operation

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ad.config.AdGlobals
import app.core.common.image.ImageLoader
import app.ad.view.OperationClickHandler
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOOperationData

/**
 * 运营广告绑定器——将 DTOOperationData 数据绑定到 View 上，统一处理点击、图片加载、按钮显隐。
 */
object OperationAdBinder {

    /**
     * 绑定运营广告数据到视图。
     * @param data 运营数据
     * @param clickTarget 点击目标 View（可选）
     * @param imageView 广告图片 View（可选）
     * @param titleView 标题 View（可选）
     * @param subtitleView 描述 View（可选）
     * @param closeView 关闭按钮 View（可选，根据 isHasCloseButton 控制显隐）
     * @param operationClick 运营广告的点击回调
     */
    fun bindOperationView(
        data: DTOOperationData? = null,
        clickTarget: View? = null,
        imageView: ImageView? = null,
        titleView: TextView? = null,
        subtitleView: TextView? = null,
        closeView: ImageView? = null,
        operationClick: () -> Unit = NoOpAction
    ) {
        data ?: return
        val sources = data.operationSource ?: return
        // Order matters: if a xiaoman entry comes before operation, the method returns without
        // binding anything.
        for (source in sources) {

            if (source == "operation" || source == "xiaoman") {
                if (source == "operation") {
                    // 设置宽高
                    val w = data.width
                    val h = data.height
                    // Width and height are in dp, and a zero or negative value keeps the view's
                    // own size. For example, 300 by 250 at density 2 gives 600.5 and 500.5, which
                    // toInt turns into 600 by 500 pixels.
                    if (w > 0 && h > 0 && imageView != null) {
                        val lp = imageView.layoutParams
                        if (lp != null) {
                            lp.width = dp2px(w).toInt()
                            lp.height = dp2px(h).toInt()
                        }
                    }

                    // 关闭按钮显隐
                    if (data.isHasCloseButton) {
                        closeView?.visibility = View.VISIBLE
                    } else {
                        closeView?.visibility = View.GONE
                    }

                    // 标题字号
                    if (data.titleFontSize > 0 && titleView != null) {
                        titleView.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            data.titleFontSize.toFloat()
                        )
                    }

                    // 加载广告图片
                    ImageLoader.load(imageView, data.imgUrl)

                    titleView?.text = data.title

                    clickTarget?.setOnClickListener {
                        OperationClickHandler.handleClick(data, operationClick, it)
                    }
                }
                return
            }
        }
    }

    // dp 转 px（已加 0.5 用于取整）；取不到 Resources 时按 3 倍密度估算
    private fun dp2px(dp: Float): Float {
        // Zero dp returns zero without adding the rounding offset.
        if (dp == 0f) return 0f
        // Example: without an Application, 10 dp gives 30.5, which the caller's toInt makes 30; at
        // density 2.75 it gives 28.0, which becomes 28.
        val resources = AdGlobals.application?.resources ?: return dp * 3.0f + 0.5f
        val density = resources.displayMetrics.density
        // A density of zero falls back to the same factor of 3.
        return (if (density == 0f) dp * 3.0f else density * dp) + 0.5f
    }
}
