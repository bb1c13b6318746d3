/*
 * Serializable holder of three nullable string properties, each starting as null.
 */
package com.lanberia.library.ad.statistic

import java.io.Serializable

class AdPackageInfo : Serializable {
    var name: String? = null
    var packagename: String? = null
    var versionName: String? = null
}
