/*
 * Builds missed-call NotificationProperty objects in one group: one per aggregated caller entry,
 * plus a group summary for the whole list. Each entry's title is the caller's name, or the number,
 * or a private label for private calls, and its text gives that caller's count. The summary sums
 * counts over all entries and takes its name, number, photo and actions from the last entry.
 * Actions are a call-back, plus a text reply only when SEND_SMS is granted, and none for private
 * calls.
 */
package com.taldevo.common.services.notifications.sources

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.util.Pair
import com.taldevo.common.services.calls.CallHistory.CallRecord
import com.taldevo.common.services.notifications.NotificationProperty
import com.taldevo.common.services.notifications.sources.NotificationSourceMissedCalls.AggregatedMissedCall as CallEntry
import com.taldevo.common.services.permissions.PermissionChecker
import com.taldevo.common.services.phonebook.Photo
import resources.ResourceProvider

open class MissedCallNotificationCreator(
    private val context: Context
) {
    private val resourceProvider = ResourceProvider.getInstance()

    /**
     * The title comes from resolveDisplayName and the text from the entry's own count; a count of
     * 3, for example, is formatted into the plural template.
     */
    private fun buildTitleAndText(callEntry: CallEntry): Pair<String, String> {
        val call = callEntry.call
        val title = resolveDisplayName(call)

        val text = formatCountText(callEntry.count)
        return Pair(title, text)
    }

    private fun loadDefaultBitmap(): Bitmap {
        val drawable = resourceProvider.getDrawable(1) as BitmapDrawable
        return drawable.bitmap
    }

    private fun buildActions(call: CallRecord): Array<Notification.Action> {
        // Private calls get no actions at all, not even call-back.
        if (call.isPrivate) {
            return emptyArray()
        }

        val actionCallBack = Notification.Action.Builder(
            android.R.drawable.ic_menu_add, resourceProvider.getString(10), null
        )
            .build()

        // The reply's RemoteInput uses the result key "key", which is where the typed text appears
        // in the results Bundle.
        return if (PermissionChecker.hasPermission(context, Manifest.permission.SEND_SMS)) {
            val remoteInput = RemoteInput.Builder("key")
                .setLabel(resourceProvider.getString(9))
                .build()

            val actionReply = Notification.Action.Builder(
                android.R.drawable.ic_menu_add, resourceProvider.getString(9), null
            )
                .addRemoteInput(remoteInput)
                .build()
            arrayOf(actionCallBack, actionReply)
        } else {
            arrayOf(actionCallBack)
        }
    }

    private fun formatCountText(count: Int): String {
        // Only exactly one uses the fixed string. Any other count, 0 included, is put into the
        // template with String.format under the default locale.
        return if (count == 1) {
            resourceProvider.getString(7)
        } else {
            val template = resourceProvider.getString(8)
            String.format(template, count)
        }
    }

    private fun buildNotification(
        totalCount: Int,
        titleName: String,
        number: String,
        label: String,
        groupCountForPerson: Int,
        timestamp: Long,
        photo: Photo?,
        actions: Array<Notification.Action>
    ): NotificationProperty {
        val totalCountText = formatCountText(totalCount)
        // A caller with more than one call gets the name and count formatted together, for example
        // name plus 2. A single call shows only the name.
        val text = if (groupCountForPerson > 1) {
            val template = resourceProvider.getString(11)
            String.format(template, titleName, groupCountForPerson)
        } else {
            titleName
        }

        val bitmap = loadDefaultBitmap()

        // SUMMARY_CHANNEL_ID sits where the per-call notification puts its key, and the summary is
        // flagged FLAG_GROUP_SUMMARY at minimal importance.
        return NotificationProperty(
            titleName,
            number,
            label,
            "com.taldevo.calls",
            totalCountText,
            text,
            timestamp,
            Icon.createWithBitmap(bitmap),
            SUMMARY_CHANNEL_ID,
            GROUP_KEY,
            resourceProvider.getString(5),
            photo?.let {
                val bytes: ByteArray = it.bytes
                val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                Icon.createWithBitmap(image)
            },
            Notification.FLAG_GROUP_SUMMARY,
            NotificationManager.IMPORTANCE_MIN,
            actions
        )
    }

    /**
     * Adds up the entry counts, so counts 2, 1 and 3 give 6, and an empty list gives 0.
     */
    private fun totalCount(calls: List<CallEntry>) = calls.map { it.count }.sum()

    private fun resolveDisplayName(call: CallRecord): String {
        return if (call.isPrivate) {
            resourceProvider.getString(6)
        } else {
            // Prefer actual contact name if available
            when {
                // An empty name counts as missing, so the number is used instead, and a null
                // number gives an empty title.
                !call.name.isNullOrEmpty() -> call.name
                else -> call.number ?: ""
            }
        }
    }

    /**
     * Summary notification.
     * Title/text/actions come from the newest (last) entry.
     */
    open fun createSummaryNotification(calls: List<CallEntry>): NotificationProperty {
        // An empty list throws here because the index would be -1, so callers must pass at least
        // one entry.
        val newestEntry = calls[calls.size - 1]
        val call = newestEntry.call
        val actions = buildActions(newestEntry.call)

        return buildNotification(
            totalCount(calls),
            resolveDisplayName(call),
            call.number ?: "",
            call.label ?: "",
            newestEntry.count,
            call.timestamp,
            call.photo,
            actions
        )
    }

    open fun createNotification(callEntry: CallEntry, invisibleSummary: Boolean): NotificationProperty {
        val titleAndText = buildTitleAndText(callEntry)
        val bitmap = loadDefaultBitmap()

        val call = callEntry.call

        // The notification key is derived from the call record by
        // NotificationSourceMissedCalls.buildKey.
        val key = NotificationSourceMissedCalls.buildKey(call)

        val channelNameSummary = resourceProvider.getString(5)
        val process = call.photo?.let {
            val bytes: ByteArray = it.bytes
            val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            Icon.createWithBitmap(image)
        }

        // With invisibleSummary true, this single notification gets maximal importance; otherwise
        // it is minimal, like the summary.
        val priority = if (invisibleSummary) {
            NotificationManager.IMPORTANCE_MAX
        } else {
            NotificationManager.IMPORTANCE_MIN
        }

        val actions = buildActions(call)

        // Unlike the summary, the first slot gets call.name as it is (empty when null) rather than
        // the resolved display name, and flags are 0.
        return NotificationProperty(
            call.name ?: "",
            call.number ?: "",
            call.label ?: "",
            "com.taldevo.calls",
            titleAndText.first,
            titleAndText.second,
            call.timestamp,
            Icon.createWithBitmap(bitmap),
            key,
            GROUP_KEY,
            channelNameSummary,
            process,
            0,
            priority,
            actions
        )
    }

    companion object {
        const val GROUP_KEY = "missed_calls_group"
        const val SUMMARY_CHANNEL_ID = "missed_calls_summary"
    }
}
