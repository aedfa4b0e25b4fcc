package com.taldevo.webphone.rpc_lite

import com.taldevo.webphone.applicationFeatures.FeatureSettings

class SupportedServiceProvider(
    private val featureProvider: FeatureSettings,
) {
    /**
     * Session has no flag, so resolveServices never returns it.
     */
    private val serviceFlags: Map<ServiceType, Boolean> by lazy {
        mapOf(
            ServiceType.MagicMove to featureProvider.isMagicMoveEnabled,
            ServiceType.Hotspot to featureProvider.isHotspotEnabled,
        )
    }

    // Services that are enabled locally and also announced by the peer.
    fun resolveServices(receivedServices: List<String>): Set<ServiceType> {
        // With MagicMove=true and Hotspot=false, a peer announcing both keeps only MagicMove's
        // name.
        val servicesToCreate = serviceFlags.filter {
            it.value
        }.let { enableServices ->
            enableServices.map {
                it.key.serviceName
            }
        }.toSet().intersect(receivedServices.toSet())

        // A name that fromName does not match adds nothing.
        return servicesToCreate.flatMap {
            ServiceType.fromName(
                it,
            )
        }.toSet()
    }
}
