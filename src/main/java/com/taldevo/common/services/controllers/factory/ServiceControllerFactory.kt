/*
 * Returns a new ServiceControllerFactoryImpl, typed as DeviceControllerFactory, on each create
 * call.
 */
package com.taldevo.common.services.controllers.factory

import android.content.Context
import android.os.Looper

object ServiceControllerFactory {
    fun create(
        context: Context,
        looper: Looper,
    ): DeviceControllerFactory = ServiceControllerFactoryImpl(context, looper)
}
