/*
 * Receives callbacks from the Tencent push SDK. Every callback only writes a debug log except
 * onTextMessage, which turns the message's custom content JSON into a string map and hands it to a
 * dispatcher built by PushDispatcherFactory. Parsing is all-or-nothing: a malformed payload gives
 * an empty map, and that empty map is still dispatched. A null message or null custom content
 * skips parsing and dispatch entirely.
 */
package com.taldevo.webphone.push.handling

import android.content.Context
import app.log.Logger2
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import org.json.JSONException
import org.json.JSONObject

class TencentReceiver : XGPushBaseReceiver() {
    /**
     * Set anew from the factory on every text message, so it holds only the latest message's
     * dispatcher and stays uninitialised until the first message arrives.
     */
    private lateinit var mPushHandlingOrchestrator: PushDispatcher

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {
        Logger2.logDebug(TAG, "onDeleteAccountResult")
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attribute: String?) {
        Logger2.logDebug(TAG, "onDeleteAttributeResult")
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {
        Logger2.logDebug(TAG, "onDeleteTagResult")
    }

    override fun onNotificationClickedResult(context: Context?, result: XGPushClickedResult?) {
        Logger2.logDebug(TAG, "onNotificationClickedResult")
    }

    override fun onNotificationShowedResult(context: Context?, result: XGPushShowedResult?) {
        Logger2.logDebug(TAG, "onNotificationShowedResult")
    }

    override fun onQueryTagsResult(context: Context?, errorCode: Int, data: String?, operateName: String?) {
        Logger2.logDebug(TAG, "onQueryTagsResult")
    }

    override fun onRegisterResult(context: Context?, errorCode: Int, result: XGPushRegisterResult?) {
        Logger2.logDebug(TAG, "onRegisterResult")
    }

    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {
        Logger2.logDebug(TAG, "onSetAccountResult")
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attribute: String?) {
        Logger2.logDebug(TAG, "onSetAttributeResult")
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {
        Logger2.logDebug(TAG, "onSetTagResult")
    }

    override fun onTextMessage(context: Context?, textMessage: XGPushTextMessage?) {
        Logger2.logDebug(TAG, "onTextMessage")
        // Both the message and its custom content must be non-null; otherwise nothing is parsed or
        // dispatched.
        textMessage?.customContent?.let { customContent ->
            val data = parseCustomContent(customContent)
            // The context passed by the SDK may be null, and it is forwarded unchanged to both the
            // factory and the dispatch call.
            mPushHandlingOrchestrator = PushDispatcherFactory.createDispatcher(context)
            mPushHandlingOrchestrator.dispatch(context, data)
        }
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        Logger2.logDebug(TAG, "onUnregisterResult")
    }

    /**
     * Copies each top-level JSON key into the map with its value read through getString, so
     * {"type":"call","id":"7"} becomes type=call, id=7.
     */
    private fun parseCustomContent(customContent: String): Map<String, String> {
        val dataMap = mutableMapOf<String, String>()
        try {
            val jsonObj = JSONObject(customContent)
            // Each key is logged before its value is read, so a failure on a later key still
            // leaves the earlier keys in the log but not in the returned map.
            jsonObj.keys().forEach {
                Logger2.logDebug(TAG, "key: $it")
                val valueFromJson = jsonObj.getString(it)
                dataMap[it] = valueFromJson
            }
        } catch (e: JSONException) {
            Logger2.logError(TAG, "Could not parse custom content, bad json format")
            // A malformed payload yields no entries at all
            dataMap.clear()
        }
        return dataMap
    }

    companion object {
        const val TAG = "TencentReceiver"
    }
}
