/*
 * Creates a touch input with a fresh event processor on every call, so separate instances never
 * share throttle state.
 */
package app.touch

import app.geometry2.Scaler

object TouchApiFactory {
    fun create(
        scaledPoint: Scaler,
        config: TouchConfig
    ): TouchApi2 {
        return TouchApi2(
            scaledPoint,
            TouchEventProcessor(),
            config
        )
    }
}
