/*
 * Turns a ServiceType into a newly built RpcService wired to the given event listener, so callers
 * can request services by type without knowing what each one depends on. createService picks a
 * private builder through a when, and each builder constructs its collaborators from the stored
 * Context on every call. Only the Session service also receives the repository that asked for it.
 */
package com.taldevo.webphone.rpc_lite

import android.content.Context
import com.taldevo.magic_move.MagicMoveClientBuilder
import com.taldevo.webphone.services.tethering.TetheringController
import com.taldevo.webphone.services_lite.MagicMoveDebug
import com.taldevo.webphone.services_lite.MagicMoveLiteImpl
import com.taldevo.webphone.services_lite.SessionLiteImpl
import com.taldevo.webphone.services_lite.hotspotLite.HotspotLiteImpl
import com.taldevo.webphone.services_lite.hotspotLite.HotspotTetheringImpl
import com.taldevo.webphone.renriTro.logic.TestConfig
import player.SoundPlayer

class RpcLiteServiceFactory(
    private val context: Context,
) {
    private fun createHotspotService(messageSender: RpcEventListener): RpcService<*> {
        val tetheringController = TetheringController(context)
        // A new TetheringController is built on each call, so two hotspot services created one
        // after another never share one.
        return HotspotLiteImpl(
            hotspotApi = HotspotTetheringImpl(tetheringController),
            messageSender = messageSender,
        )
    }

    private fun createMagicMoveService(messageSender: RpcEventListener): RpcService<*> {
        val magicMove = MagicMoveClientBuilder().getInstance(context)
        return MagicMoveLiteImpl(
            magicMove = magicMove,
            magicMoveDebug = MagicMoveDebug(false, SoundPlayer),
            messageSender = messageSender,
        )
    }

    private fun createSessionService(messageSender: RpcEventListener, rpcLiteServiceRepository: RpcLiteServiceRepository): RpcService<*> {
        return SessionLiteImpl(messageSender = messageSender, rpcLiteServiceRepository = rpcLiteServiceRepository)
    }

    private fun isMagicMoveSoundEnabled(): Boolean {
        return TestConfig(context).getBoolean("magic_move_sound") == true
    }

    /**
     * The when has no else branch, so a ServiceType value without a branch here stops this from
     * compiling.
     */
    fun createService(service: ServiceType, messageSender: RpcEventListener, rpcLiteServiceRepository: RpcLiteServiceRepository): RpcService<*> {
        return when (service) {
            ServiceType.Hotspot -> createHotspotService(messageSender)
            ServiceType.MagicMove -> createMagicMoveService(messageSender)
            ServiceType.Session -> createSessionService(messageSender, rpcLiteServiceRepository)
        }
    }
}
