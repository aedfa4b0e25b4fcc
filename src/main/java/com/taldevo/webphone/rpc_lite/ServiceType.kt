package com.taldevo.webphone.rpc_lite

import com.taldevo.proto.rpc.services.hotspot_lite.HotspotLite
import com.taldevo.proto.rpc.services.magic_move_lite.MagicMoveLite
import com.taldevo.proto.rpc.services.session_lite.SessionLite

/**
 * The BLE-lite services; each name is the full name its service implementation reports.
 */
enum class ServiceType(val serviceName: String) {
    Session(SessionLite.getDescriptor().fullName),
    MagicMove(MagicMoveLite.getDescriptor().fullName),
    Hotspot(HotspotLite.getDescriptor().fullName);

    companion object {
        fun fromName(name: String): List<ServiceType> = entries.filter { it.serviceName == name }
    }
}
