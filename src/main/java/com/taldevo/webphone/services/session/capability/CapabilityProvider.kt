/*
 * Works out which capabilities a session advertises by matching the names a peer sent against the
 * ones this side supports. A fixed default set is always supported. Further capabilities are
 * supported only while their FeatureSettings check returns true. resolveCapabilities joins both
 * sets, keeps those also present in the received list, reduces each wire-name family to its
 * highest version and returns the wire names. Feature checks run again on every resolve call, so a
 * changed setting takes effect on the next call.
 */
package com.taldevo.webphone.services.session.capability

import com.taldevo.webphone.applicationFeatures.FeatureSettings

class CapabilityProvider(private val featureProvider: FeatureSettings) : CapabilityResolver {

    private val defaultCapabilities = setOf(
        Capability.Session,
        Capability.Info,
        Capability.Permissions,
        Capability.TransferSignaling,
        Capability.TransferData,
        Capability.Feedback
    )

    /**
     * The map is built once on first use, but each value is a lambda, so only the map is cached
     * and not the flag results. Several capabilities share one flag and switch on or off together,
     * and DebugEvent is always enabled.
     */
    private val featureCapabilities : Map<Capability, () -> Boolean> by lazy {
        mapOf(
            Capability.TransferResume        to { featureProvider.isResumeTransferEnabled() },
            Capability.Reporting             to { featureProvider.isReportingSyncEnabled() },
            Capability.Sms                   to { featureProvider.isSmsEnabled() },
            Capability.Sms2                  to { featureProvider.isSmsEnabled() },
            Capability.Phonebook             to { featureProvider.isSmsEnabled() },
            Capability.Onboarding            to { featureProvider.isMainGroupOnboardingEnabled() },
            Capability.MediaStorageMetaData  to { featureProvider.isMediaEnabled() },
            Capability.MediaFetch            to { featureProvider.isMediaEnabled() },
            Capability.Mirroring             to { featureProvider.isMirroringEnabled() },
            Capability.Notifications         to { featureProvider.isNotificationAccessPermissionEnabled() },
            Capability.ExtendedFeatures      to { featureProvider.isExtendedAbilitiesEnabled() },
            Capability.Plugins               to { featureProvider.isExtendedAbilitiesEnabled() },
            Capability.Apps                  to { featureProvider.isAppsEnabled() },
            Capability.Wifi                  to { featureProvider.isWifiEnabled() },
            Capability.ExtendedScreen        to { featureProvider.isExtendedScreenEnabled() },
            Capability.Cursor                to { featureProvider.isExtendedScreenEnabled() },
            Capability.Touch                 to { featureProvider.isExtendedScreenEnabled() },
            Capability.UniversalControl      to { featureProvider.isUniversalControlEnabled() },
            Capability.Clipboard             to { featureProvider.isUniversalControlEnabled() },
            Capability.Display               to { featureProvider.isUniversalControlEnabled() },
            Capability.Bluetooth             to { featureProvider.isBluetoothDiscoveryEnabled() },
            Capability.Bluetooth2            to { featureProvider.isBleEnabled() },
            Capability.Bluetooth3            to { featureProvider.isBleEnabled() },
            Capability.MagicMove             to { featureProvider.isMagicMoveEnabled() },
            Capability.DebugEvent            to { true }
        )
    }

    /**
     * Calls every lambda and keeps the keys whose lambda returns true.
     */
    private fun enabledCapabilities() : Set<Capability> {
        return featureCapabilities
            .filter { (_, enabled) -> enabled() }
            .keys
    }

    // keeps, per capability family (wire name before the first "."), only the highest version
    private fun keepHighestVersions(capabilities: Set<Capability>): Set<Capability> {
        return capabilities
            .groupBy { it.wireName.substringBefore(".") }
            .values
            .map { group -> group.reduce { best, c -> if (best.version < c.version) c else best } }
            .toSet()
    }

    override fun resolveCapabilities(receivedCapabilitiesString: List<String>): Set<String> {

        // not using keepHighestVersions between default and enabled capabilities
        val capabilities = defaultCapabilities + enabledCapabilities()
        // Received names that fromServiceName maps to null are dropped, so unknown names never
        // reach the result, and an empty list yields an empty result.
        val receivedCapabilities = receivedCapabilitiesString.mapNotNull { Capability.fromServiceName(it) }.toSet()

        // Versions are compared only after intersecting, so the highest version that both sides
        // share wins.
        return keepHighestVersions(capabilities.intersect(receivedCapabilities))
            .map { it.wireName }
            .toSet()
    }
}
