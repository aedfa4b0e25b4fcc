package com.taldevo.webphone.rpc_lite

/**
 * The BLE-lite services, named as the PC names them: the full name of each service's method enum
 * (session_lite.SessionLite, ...), which is also what each RpcService reports as serviceName.
 */
enum class ServiceType(val serviceName: String) {
    Hotspot("hotspot_lite.HotspotLite"),
    MagicMove("magic_move_lite.MagicMoveLite"),
    Session("session_lite.SessionLite"),
    ;

    companion object {
        fun fromName(name: String): List<ServiceType> = entries.filter { it.serviceName == name }
    }
}
