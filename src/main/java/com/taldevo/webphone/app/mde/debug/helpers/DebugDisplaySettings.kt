/*
 * Keeps editable copies of the device display values, read once from the provider's device info
 * when the object is built. Numeric values are held as strings for text editing. applyAndRestart
 * parses them back, passes each one to the provider's edit builder, and then kills the app's own
 * process.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.os.Process
import device.DeviceCategoryProvider

class DebugDisplaySettings(private val deviceCategoryProvider: DeviceCategoryProvider) {

    private val deviceInfo = deviceCategoryProvider.getDeviceInfo()

    var isCursor = deviceInfo.isCursorEnabled()
    var isOptimize = deviceInfo.isOptimizeEnabled()
    var size = deviceInfo.getScreenSize().toString()
    var dp = deviceInfo.getDp().toString()
    var realDp = deviceInfo.getRealDp().toString()
    var px = deviceInfo.getPx().toString()
    var realPx = deviceInfo.getRealPx().toString()

    fun applyAndRestart() {
        val builder = deviceCategoryProvider.edit()
        builder.setCursorEnabled(isCursor)
        builder.setOptimizeEnabled(isOptimize)
        // toFloat and toInt throw NumberFormatException on text that isn't a number, such as
        // "12a". The setters called before that point have already run, and the process is not
        // killed.
        builder.setScreenSize(size.toFloat())
        builder.setDp(dp.toInt())
        builder.setRealDp(realDp.toInt())
        builder.setPx(px.toInt())
        builder.setRealPx(realPx.toInt())

        Process.killProcess(Process.myPid())
    }
}
