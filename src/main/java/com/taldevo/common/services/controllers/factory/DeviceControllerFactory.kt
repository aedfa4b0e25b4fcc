package com.taldevo.common.services.controllers.factory

import api.Dimmer
import api.ForegroundActivityDetector
import api.LanguageSettings
import api.LockScreenListener
import api.Navigator
import api.OrientationController
import api.Overlay
import api.PermissionChecker
import api.PhysicalInteractionDetector
import api.PowerController
import api.ScaleAdjuster
import network.NetworkOptimizer

/**
 * The phone's controllers that a mirroring session drives, one instance of each per factory.
 */
interface DeviceControllerFactory {
    val interactionDetector: PhysicalInteractionDetector

    val displayPowerController: LockScreenListener

    val powerController: PowerController

    val displayInfo: Overlay

    val overlayController: PermissionChecker

    val systemInfo: NetworkOptimizer

    val connectivityController: ScaleAdjuster

    val contentController: Navigator

    val audioController: OrientationController

    val cameraController: Dimmer

    val deviceController: LanguageSettings

    val networkController: ForegroundActivityDetector
}
