package project.modules.library.ad

import android.view.ViewGroup

/**
 * An ad request's parameters: the container the ad is shown in.
 */
class AdParams {
    var adContainer: ViewGroup? = null
}
