/*
 * Turns a ringing Telecom call into a NotificationProperty for the incoming-calls channel.
 * createNotification takes the number only from a tel: handle. Unless the caller's name
 * presentation is restricted or unknown, it looks that number up in the phone book for a photo and
 * a phone-entry label. It then fills the property with a default icon, a key from
 * IncomingCallsNotificationSource, the importance the caller chose and two fixed actions.
 */
package com.taldevo.common.services.notifications.sources

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Build
import android.telecom.Call
import android.telecom.TelecomManager
import androidx.annotation.RequiresApi
import app.log.Logger2
import com.taldevo.common.services.notifications.NotificationProperty
import com.taldevo.common.services.phonebook.PhoneBookContacts
import com.taldevo.common.services.phonebook.PhoneNumberFormatter
import resources.ResourceProvider

@RequiresApi(Build.VERSION_CODES.S)
open class IncomingCallNotificationCreator(
    private val context: Context
) {
    private val resourceProvider = ResourceProvider.getInstance()

    private fun loadDefaultBitmap(): Bitmap {
        // The cast throws ClassCastException if this resource is any drawable other than a
        // BitmapDrawable.
        val drawable = resourceProvider.getDrawable(1) as BitmapDrawable
        return drawable.bitmap
    }

    /**
     * Returns both actions in a fixed order, built from a platform icon and ResourceProvider
     * labels.
     */
    private fun buildActions(call: Call): Array<Notification.Action> {
        val testAction = Notification.Action.Builder(
            android.R.drawable.ic_menu_add, resourceProvider.getString(12), null
        )
            .build()

        val testAction2 = Notification.Action.Builder(
            android.R.drawable.ic_menu_add, resourceProvider.getString(13), null
        )
            .build()

        return arrayOf(testAction, testAction2)
    }

    /**
     * Builds a Call notification from the given call object
     * @param call the call object used to build the notification
     * @param highImportance true for the maximal notification importance, false for the minimal one
     */
    open fun createNotification(call: Call, highImportance: Boolean): NotificationProperty {
        val bitmap = loadDefaultBitmap()
        // Only a tel: URI yields a number. Any other scheme, or a missing handle, gives an empty
        // string, and that empty string is also what the phone-book lookup receives.
        val number = if (call.details.handle?.scheme == "tel") {
            call.details.handle?.schemeSpecificPart ?: ""
        } else ""
        val notificationId = IncomingCallsNotificationSource.keyFor(call)

        val channelName = resourceProvider.getString(5)
        // The flag maps straight to maximal or minimal importance, with nothing in between.
        val notificationPriority = if (highImportance) { NotificationManager.IMPORTANCE_MAX } else { NotificationManager.IMPORTANCE_MIN }

        // Both restricted and unknown presentation skip the contact lookup, so such calls keep a
        // null photo and an empty label.
        val restrictedPresentation = call.details.callerDisplayNamePresentation == TelecomManager.PRESENTATION_RESTRICTED ||
            call.details.callerDisplayNamePresentation == TelecomManager.PRESENTATION_UNKNOWN

        val actions = buildActions(call)

        var contactPhotoIcon: Icon? = null
        var label = ""
        if (!restrictedPresentation) {
            try {
                // Without contacts permission this lookup throws SecurityException, and the catch
                // below leaves the photo and label at their defaults.
                val contact = PhoneBookContacts.getContactByNumber(context, number, true)
                contact?.let {
                    // Retrieve contact photo. It may be null
                    val photo = it.photo?.let { photo ->
                        val imageBytes: ByteArray =
                            photo.bytes
                        val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        Icon.createWithBitmap(image)
                    }
                    contactPhotoIcon = photo

                    // Phone entries are compared against the formatted number, so an entry stored
                    // in any other form won't match.
                    val formattedNumber = PhoneNumberFormatter.format(number)
                    // findFirst takes the first matching entry, and its type becomes the label.
                    // When no entry matches, the label is empty.
                    val contactPhoneItem = it.phoneNumbers
                        .stream()
                        .filter { item -> item.number == formattedNumber }
                        .findFirst()
                    // Retrieve the label of the matching phone entry
                    label = contactPhoneItem.map { n -> n.type }.orElse("")
                }
            } catch (e: SecurityException) {
                Logger2.logError(TAG, "createNotif: no contact permission, leaving contact details empty")
            }
        }

        // contactDisplayName is passed twice, as an empty string when null, and the contact photo
        // icon may still be null here.
        return NotificationProperty(
            call.details.contactDisplayName ?: "",
            number,
            label,
            "com.taldevo.incomingcalls",
            call.details.contactDisplayName ?: "",
            "",
            call.details.creationTimeMillis,
            Icon.createWithBitmap(bitmap),
            notificationId,
            "incoming_calls",
            channelName,
            contactPhotoIcon,
            0,
            notificationPriority,
            actions
        )
    }

    companion object {
        private const val TAG = "IncomingCallNotificationCreator"
    }
}
