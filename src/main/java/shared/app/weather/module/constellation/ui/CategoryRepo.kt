package shared.app.weather.module.constellation.ui

import app.almanac.core.support.data.constellation.ConstellationHelper

/**
 * The category cards of the fortunes screen: the twelve signs, starting at the given one.
 */
object CategoryRepo {
    fun categoriesOf(tag: String?): List<String> {
        val keys = ConstellationHelper.getInstance().keys
        val start = keys.indexOf(tag).coerceAtLeast(0)
        return keys.drop(start) + keys.take(start)
    }
}
