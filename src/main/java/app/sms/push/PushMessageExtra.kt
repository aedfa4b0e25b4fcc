/*
 * Serializes an SMS message into a JSON payload with Gson, under the names given by the
 * SerializedName annotations. The constructor copies sender, receiver, text, time, handle and
 * conversation data out of SmsModels.SmsMessage2, turning lists into arrays. toJsonString()
 * renders the whole object.
 */
package app.sms.push

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.taldevo.webphone.setup.network.ContentType2
import sms.SmsModels

class PushMessageExtra(message: SmsModels.SmsMessage2) : ContentType2("sms") {
    @SerializedName("mimeEntity")
    private var mimeEntity: String? = null

    @SerializedName("senderName")
    private var senderName: String? = null

    @SerializedName("senderNumber")
    private var senderNumber: String? = null

    @SerializedName("receiverName")
    private var receiverName: String? = null

    @SerializedName("receiverNumber")
    private var receiverNumber: String? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("dateTime")
    private var dateTime: String? = null

    @SerializedName("handle")
    private var handle: String? = null

    @SerializedName("conversationId")
    private var conversationId: String? = null

    @SerializedName("groupMms")
    private var groupMms: Boolean = false

    @SerializedName("mmsTypeItems")
    private val mmsTypeItems: Array<String?>

    @SerializedName("conversationNumbers")
    private val conversationNumbers: Array<String?>

    @SerializedName("conversationNames")
    private val conversationNames: Array<String?>

    init {
        senderName = message.senderName
        senderNumber = message.senderNumber
        receiverName = message.receiverName
        receiverNumber = message.receiverNumber
        text = message.text
        dateTime = message.dateTime
        handle = message.handle
        conversationId = message.conversationId
        groupMms = message.groupMms
        // Only each attachment's mime type is kept, in attachment order. For example, a JPEG and
        // an MP4 attachment give ["image/jpeg", "video/mp4"].
        mmsTypeItems = message.mmsAttachments.map { item -> item.mimeType }.toTypedArray()
        conversationNumbers = message.conversationNumbers.toTypedArray()
        conversationNames = message.conversationNames.toTypedArray()
    }

    /**
     * A new Gson instance is built on each call. Gson reads the private fields reflectively, so no
     * getters are needed.
     */
    fun toJsonString(): String {
        val gson: Gson = Gson()
        return gson.toJson(this)
    }
}
