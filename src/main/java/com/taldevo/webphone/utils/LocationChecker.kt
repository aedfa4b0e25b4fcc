/*
 * Reports whether device location is switched on, through a LocationManager looked up once when
 * the checker is built.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.location.LocationManager

class LocationChecker(
    context: Context
) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    fun isLocationEnabled(): Boolean {
        return locationManager.isLocationEnabled
    }
}
