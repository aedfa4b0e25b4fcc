/*
 * Outcomes a HotspotLiteController reports when starting the hotspot, each later mapped to an
 * ErrorType.
 */
package com.taldevo.webphone.services_lite.hotspotLite

sealed class HotspotResult {
    data object Ok : HotspotResult()

    data object Unknown : HotspotResult()

    data object MissingPermission : HotspotResult()

    data object NotInitialized : HotspotResult()
}
