/*
 * Forwards each register and unregister call to every wrapped detector in list order, so a
 * callback hears events from all of them.
 */
package com.taldevo.common.services.controllers.physicalinteraction

import api.PhysicalInteractionDetector

internal class PhysicalInteractionDetectorComposite(
    private val detectors: List<PhysicalInteractionDetector>,
) : PhysicalInteractionDetector {
    override fun register(cb: () -> Unit) {
        detectors.forEach { it.register(cb) }
    }

    override fun unregister(cb: () -> Unit) {
        detectors.forEach { it.unregister(cb) }
    }
}
