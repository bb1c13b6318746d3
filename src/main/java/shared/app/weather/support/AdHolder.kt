package shared.app.weather.support

import app.lib.ad.core.AdController

/**
 * The ad controller that the screens share.
 */
object AdHolder {
    var controller: AdController? = null
}
