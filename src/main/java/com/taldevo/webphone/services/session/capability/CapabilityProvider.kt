package com.taldevo.webphone.services.session.capability

import com.taldevo.webphone.applicationFeatures.FeatureSettings

class CapabilityProvider(private val featureProvider: FeatureSettings) : CapabilityResolver {

    /**
     * These are offered no matter what the feature flags say.
     */
    private val defaultCapabilities = setOf(
        Capability.Session,
        Capability.Info,
        Capability.Permissions,
        Capability.TransferSignaling,
        Capability.TransferData,
        Capability.Feedback
    )

    /**
     * Several capabilities share one flag and are always enabled or disabled together. DebugEvent
     * is always offered.
     */
    private val featureCapabilities : Map<Capability, () -> Boolean> by lazy {
        mapOf(
            Capability.TransferResume        to { featureProvider.isTransferResumeEnabled() },
            Capability.Reporting             to { featureProvider.isReportingEnabled() },
            Capability.Sms                   to { featureProvider.isTelephonyEnabled() },
            Capability.Sms2                  to { featureProvider.isTelephonyEnabled() },
            Capability.Phonebook             to { featureProvider.isTelephonyEnabled() },
            Capability.Onboarding            to { featureProvider.isOnboardingEnabled() },
            Capability.MediaStorageMetaData  to { featureProvider.isMediaEnabled() },
            Capability.MediaFetch            to { featureProvider.isMediaEnabled() },
            Capability.Mirroring             to { featureProvider.isMirroringEnabled() },
            Capability.Notifications         to { featureProvider.isNotificationsEnabled() },
            Capability.ExtendedFeatures      to { featureProvider.isExtendedFeaturesEnabled() },
            Capability.Plugins               to { featureProvider.isExtendedFeaturesEnabled() },
            Capability.Apps                  to { featureProvider.isAppsEnabled() },
            Capability.Wifi                  to { featureProvider.isWifiEnabled() },
            Capability.ExtendedScreen        to { featureProvider.isTouchEnabled() },
            Capability.Cursor                to { featureProvider.isTouchEnabled() },
            Capability.Touch                 to { featureProvider.isTouchEnabled() },
            Capability.UniversalControl      to { featureProvider.isClipboardEnabled() },
            Capability.Clipboard             to { featureProvider.isClipboardEnabled() },
            Capability.Display               to { featureProvider.isClipboardEnabled() },
            Capability.Bluetooth             to { featureProvider.isBluetoothEnabled() },
            Capability.Bluetooth2            to { featureProvider.isBluetoothLeEnabled() },
            Capability.Bluetooth3            to { featureProvider.isBluetoothLeEnabled() },
            Capability.MagicMove             to { featureProvider.isMagicMoveEnabled() },
            Capability.DebugEvent            to { true }
        )
    }

    private fun enabledCapabilities() : Set<Capability> {
        // Every flag lambda runs again on each call, so flag changes show up at the next
        // resolution without rebuilding the map.
        return featureCapabilities
            .filter { (_, enabled) -> enabled() }
            .keys
    }

    // keeps, per capability family (wire name before the first "."), only the highest version
    private fun keepHighestVersions(capabilities: Set<Capability>): Set<Capability> {
        // groupBy never produces an empty group, so reduce cannot throw. On equal versions the
        // first capability seen is kept.
        return capabilities
            .groupBy { it.wireName.substringBefore(".") }
            .values
            .map { group -> group.reduce { best, c -> if (best.version < c.version) c else best } }
            .toSet()
    }

    override fun resolveCapabilities(receivedCapabilitiesString: List<String>): Set<String> {

        // not using keepHighestVersions between default and enabled capabilities
        val capabilities = defaultCapabilities + enabledCapabilities()
        // Unrecognised wire names are dropped, and duplicates collapse into one entry.
        val receivedCapabilities = receivedCapabilitiesString.mapNotNull { Capability.fromServiceName(it) }.toSet()

        // Versions are compared only after intersecting, so each family resolves to the highest
        // version both sides support. An empty or fully unknown list yields an empty set.
        return keepHighestVersions(capabilities.intersect(receivedCapabilities))
            .map { it.wireName }
            .toSet()
    }
}
