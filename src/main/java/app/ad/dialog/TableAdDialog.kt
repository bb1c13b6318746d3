/*
 * Full-screen dialog that shows one operation ad. onCreate inflates the layout, stretches the
 * window to fill the screen and wires the close button. It then hands the image and close views to
 * OperationAdBinder, which sizes and loads the image, shows or hides the close button and installs
 * the click handler. Closing with the button dismisses the dialog and then notifies listener;
 * other ways of dismissing it do not call listener.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ad.operation.OperationAdBinder
import com.lanberia.library.ad.R
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOOperationData

/**
 * 运营广告全屏弹窗。参数为 DTOOperationData 对象。
 */
class TableAdDialog(
    context: Context,
    var operationData: DTOOperationData
) : Dialog(context, R.style.ad_full_screen_dialog) {

    var adImage: ImageView? = null
    var rootView: RelativeLayout? = null
    var closeButton: ImageView? = null
    var listener: TableAdCallback? = null

    interface TableAdCallback {
        fun onClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ad_view_custom_table)

        // Applied after setContentView; if there is no window, the default size is kept.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT

        adImage = findViewById(R.id.img_table_ad)
        rootView = findViewById(R.id.root_view)
        closeButton = findViewById(R.id.img_close)

        // An empty listener makes the root consume taps, so tapping the background does nothing.
        rootView?.setOnClickListener { }
        closeButton?.setOnClickListener {
            dismiss()
            listener?.onClosed()
        }

        OperationAdBinder.bindOperationView(
            data = operationData,
            clickTarget = adImage,
            imageView = adImage,
            closeView = closeButton
        )
    }
}
