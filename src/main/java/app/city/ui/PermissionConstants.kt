/*
 * Holds the permission array for location requests, containing only fine location.
 */
package app.city.ui

import android.Manifest

object PermissionConstants {

    /**
     * 位置权限
     */
    val LOCATION_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
}
