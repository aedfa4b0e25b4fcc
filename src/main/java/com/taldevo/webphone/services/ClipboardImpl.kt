/*
 * Serves the clipboard RPC service on top of ClipboardApi, converting between the protobuf
 * ClipData and ClipData2 through their shared content and time fields. Both RPCs run inside
 * safeLauncher.launch with a tag of TAG and the method name. A set call replies after the content
 * is handed to clipboardApi, while a get call replies from a listener registered on clipboardApi.
 */
package com.taldevo.webphone.services

import com.google.protobuf.RpcCallback
import com.google.protobuf.RpcController
import com.taldevo.clipboard.ClipData2
import com.taldevo.clipboard.ClipboardApi
import com.taldevo.proto.rpc.services.clipboard.ClipData
import com.taldevo.proto.rpc.services.clipboard.Clipboard
import com.taldevo.proto.rpc.services.clipboard.GetClipboardResponse
import com.taldevo.proto.rpc.services.clipboard.SetClipboardRequest
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.common.NoResponse
import com.taldevo.webphone.services.session.SessionController

class ClipboardImpl(
    private val clipboardApi: ClipboardApi,
    private val safeLauncher: SafeLauncher
) : Clipboard(), SessionController {
    private fun createLaunchTag(tag: String) = SafeLauncher.LaunchTag(TAG, tag)

    override fun addListener(callback: SessionController.SessionStopListener) {
        safeLauncher.launch(createLaunchTag("start")) {
            callback.onStopped()
        }
    }

    /**
     * Copies only content and time from the request's clipData, so any other request fields are
     * dropped.
     */
    private fun buildContent(request: SetClipboardRequest): ClipData2 {
        val content = request.clipData.content
        val time = request.clipData.time
        return ClipData2(content, time)
    }

    private fun toClipData(clip: ClipData2): ClipData {
        return ClipData.newBuilder()
            .setContent(clip.content)
            .setTime(clip.time)
            .build()
    }

    override fun get(
        controller: RpcController?,
        request: Empty,
        done: RpcCallback<GetClipboardResponse>
    ) {
        safeLauncher.launch(createLaunchTag("get"), controller) {
            // The done callback is called from inside the listener, so the reply goes out when
            // clipboardApi delivers a clip rather than when this block ends. Each further delivery
            // calls done again.
            clipboardApi.registerListener { clipData ->
                done.run(
                    GetClipboardResponse.newBuilder()
                        .setClipData(toClipData(clipData))
                        .build()
                )
            }
        }
    }

    override fun set(
        controller: RpcController?,
        request: SetClipboardRequest,
        done: RpcCallback<NoResponse>
    ) {
        safeLauncher.launch(createLaunchTag("set"), controller) {
            clipboardApi.setContent(buildContent(request))
            // This line is reached only after setContent returns, so the caller is acknowledged
            // after the content has been passed on.
            done.run(NoResponse.getDefaultInstance())
        }
    }

    override fun stop() {
        // The launched block is empty, so stop only issues a launch tagged "stop".
        safeLauncher.launch(createLaunchTag("stop")) {
        }
    }

    companion object {
        const val TAG = "ClipboardImpl"
    }
}
