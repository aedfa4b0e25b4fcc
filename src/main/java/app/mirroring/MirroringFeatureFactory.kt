/*
 * Builds a mirroring feature from a looper, a device controller factory and a screen session, and
 * returns it typed as the interface.
 */
package app.mirroring

import android.os.Looper
import app.stream.ScreenSession
import com.taldevo.common.services.controllers.factory.DeviceControllerFactory

object MirroringFeatureFactory {
    fun create(
        looper: Looper,
        deviceControllerFactory: DeviceControllerFactory,
        mirroringProvider: ScreenSession
    ): MirroringFeature {
        return MirroringFeatureImpl(looper, deviceControllerFactory, mirroringProvider)
    }
}
