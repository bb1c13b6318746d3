package app.ad.view

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOOperationData

/**
 * A tap on an operation ad: the caller's reaction, then the ad's page in the app's web page.
 */
object OperationClickHandler {
    fun handleClick(data: DTOOperationData, onClick: () -> Unit, view: View) {
        onClick()
        if (!TextUtils.isEmpty(data.url)) {
            ARouter.getInstance().build("/weather/webView").withString("url", data.url).navigation(view.context)
        }
    }
}
