/*
 * Closes BloodCharacterActivity by calling finish() when the title bar's left button is clicked.
 */
package blood.listener

import com.lanberia.library_ui.app.TitleBar
import com.lanberia.library_weather.wnl.module.blood.BloodCharacterActivity

class BloodCharacterFinishListener(val activity: BloodCharacterActivity) : TitleBar.OnLeftButtonClickListener {
    override fun onLeftButtonClick() {
        activity.finish()
    }
}
