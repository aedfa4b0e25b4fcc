/*
 * Serves the cursor RPC service by forwarding each call to a CursorOverlay, converting protobuf
 * points, sizes and cursor data into the overlay's own types. Every RPC handler runs its work
 * inside safeLauncher.launch with a tag and the call's controller, and replies through done only
 * after the overlay call in that block returns. The class is also a SessionController, whose stop
 * forwards to the overlay and whose addListener reports a stop straight back.
 */
package com.taldevo.webphone.services

import app.cursor.CursorOverlay
import app.cursor.CursorPoint
import app.cursor.CursorSize
import app.cursor.Cursor2
import cursor.Move
import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.proto.rpc.services.cursor.CursorService
import com.taldevo.proto.rpc.services.cursor.GridLengthRequest
import com.taldevo.proto.rpc.services.cursor.MoveRequest
import com.taldevo.proto.rpc.services.cursor.Point
import com.taldevo.proto.rpc.services.cursor.SetCursorRequest
import com.taldevo.proto.rpc.services.cursor.Size
import com.taldevo.webphone.services.session.SessionController

class CursorServiceImpl(
    private val cursorServiceApi: CursorOverlay,
    private val safeLauncher: SafeLauncher
) : CursorService(), SessionController {

    companion object {
        const val TAG = "CursorServiceImpl"
    }

    /**
     * Pairs the class TAG with a per-call label such as "hide" or "setCursor " followed by the
     * mask value.
     */
    private fun createTag(part: String) = SafeLauncher.LaunchTag(
        TAG,
        "$part"
    )

    private fun toCursorPoint(point: Point) = CursorPoint(
        point.x,
        point.y
    )

    private fun toCursorSize(size: Size) = CursorSize(
        size.width,
        size.height
    )

    /**
     * The callback is never stored; each call launches a task that invokes onStopped once.
     */
    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(createTag("start")) {
            callback.onStopped()
        }
    }

    override fun hide(controller: RpcController?, request: Empty, done: RpcCallback<NoResponse>) = safeLauncher.launch(createTag("hide"), controller) {
        cursorServiceApi.hide()
        done.run(NoResponse.getDefaultInstance())
    }

    override fun move(controller: RpcController?, request: MoveRequest, done: RpcCallback<NoResponse>) = safeLauncher.launch(createTag("move"), controller) {
        // Only the request location's x and y reach the overlay, wrapped in a Move.
        cursorServiceApi.moveTo(
            Move(request.location.x, request.location.y)
        )
        done.run(NoResponse.getDefaultInstance())
    }

    override fun setCursor(controller: RpcController?, request: SetCursorRequest, done: RpcCallback<Empty>) = safeLauncher.launch(createTag("setCursor ${request.cursor.mask}"), controller) {
        // The cursor is set under request.identifier; toByteArray copies the bitmap out of the
        // protobuf ByteString.
        cursorServiceApi.setCursor(
            request.identifier,
            Cursor2(
                toCursorPoint(request.cursor.hotspot),
                toCursorSize(request.cursor.size),
                request.cursor.mask,
                request.cursor.bitmapData.toByteArray()
            )
        )
        done.run(Empty.getDefaultInstance())
    }

    override fun setGridLength(controller: RpcController?, request: GridLengthRequest, done: RpcCallback<Empty>) = safeLauncher.launch(createTag("setGridLength"), controller) {
        done.run(Empty.getDefaultInstance())
    }

    override fun show(controller: RpcController?, request: Empty, done: RpcCallback<NoResponse>) = safeLauncher.launch(createTag("show"), controller) {
        cursorServiceApi.show()
        done.run(NoResponse.getDefaultInstance())
    }

    /**
     * Unlike the RPC handlers, this launch passes no controller.
     */
    override fun stop() = safeLauncher.launch(createTag("stop")) {
        cursorServiceApi.stop()
    }
}
