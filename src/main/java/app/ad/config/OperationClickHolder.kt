/*
 * Holds a click handler for operation ads that is assigned from outside; it stays null until set.
 */
package app.ad.config

import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOOperationData

/**
 * 运营广告点击处理器，由外部注入。
 */
object OperationClickHolder {

    var clickHandler: ((source: String?, url: String?, data: DTOOperationData?) -> Boolean)? = null
}
