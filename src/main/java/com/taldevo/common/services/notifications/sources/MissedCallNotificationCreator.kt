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
import contacts.ContactPhoto
import com.taldevo.common.services.calls.CallHistory.CallRecord
import com.taldevo.common.services.notifications.NotificationProperty
import com.taldevo.common.services.notifications.sources.NotificationSourceMissedCalls.CallEntry
import com.taldevo.common.services.permissions.PermissionChecker
import resources.ResourceProvider

open class MissedCallNotificationCreator(
    private val context: Context
) {
    private val resourceProvider = ResourceProvider.getInstance()

    /**
     * The title is the caller's display name and the text is the count phrase. For example, 3
     * calls give template 8 filled with 3.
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
        // Private calls have no usable number, so they get neither callback nor reply actions.
        if (call.isPrivate) {
            return emptyArray()
        }

        val actionCallBack = Notification.Action.Builder(
            android.R.drawable.ic_menu_add, resourceProvider.getString(10), null
        )
            .build()

        // The reply action is added only with SEND_SMS granted. Otherwise only the callback action
        // is offered.
        return if (PermissionChecker.hasPermission(context, Manifest.permission.SEND_SMS)) {
            // "key" is the result key the typed reply is stored under.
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
        // Count 1 uses the singular string 7. Any other count, including 0, fills template 8 with
        // the number.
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
        photo: ContactPhoto?,
        actions: Array<Notification.Action>
    ): NotificationProperty {
        val totalCountText = formatCountText(totalCount)
        // The person's count is spelled out only for more than one call from them.
        val text = if (groupCountForPerson > 1) {
            val template = resourceProvider.getString(11)
            String.format(template, titleName, groupCountForPerson)
        } else {
            titleName
        }

        val bitmap = loadDefaultBitmap()

        // The fixed id means a new summary always replaces the previous one. The
        // FLAG_GROUP_SUMMARY flag marks it as the group's summary.
        return NotificationProperty(
            appName = titleName,
            title = number,
            text = label,
            postAppId = "com.taldevo.calls",
            key = totalCountText,
            groupKey = text,
            postTime = timestamp,
            appIcon = Icon.createWithBitmap(bitmap),
            id = SUMMARY_CHANNEL_ID,
            channelId = GROUP_KEY,
            channelName = resourceProvider.getString(5),
            personPhoto = photo?.let {
                val bytes: ByteArray = it.bytes
                val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                Icon.createWithBitmap(image)
            },
            flags = Notification.FLAG_GROUP_SUMMARY,
            importance = NotificationManager.IMPORTANCE_MIN,
            actions = actions
        )
    }

    /**
     * Sum of per-entry counts. For example, entries with counts 2 and 1 give 3.
     */
    private fun totalCount(calls: MutableList<CallEntry>) = calls.map { it.count }.sum()

    /**
     * Precedence: private text, then contact name, then number, then an empty string.
     */
    private fun resolveDisplayName(call: CallRecord): String {
        return if (call.isPrivate) {
            resourceProvider.getString(6)
        } else {
            // Prefer actual contact name if available
            when {
                !call.name.isNullOrEmpty() -> call.name
                else -> call.number ?: ""
            }
        }
    }

    /**
     * Summary notification.
     * Title/text/actions come from the newest (last) entry.
     */
    open fun createSummaryNotification(calls: MutableList<CallEntry>): NotificationProperty {
        // Throws on an empty list, so callers must pass at least one entry, with the newest last.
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

        // The id comes from the formatted call, so calls that format the same update one
        // notification.
        val key = NotificationSourceMissedCalls.CallLabelFormatter.format(call)

        val channelNameSummary = resourceProvider.getString(5)
        val process = call.photo?.let {
            val bytes: ByteArray = it.bytes
            val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            Icon.createWithBitmap(image)
        }

        // Max importance when the summary is invisible, so this entry is the one that surfaces.
        val priority = if (invisibleSummary) {
            NotificationManager.IMPORTANCE_MAX
        } else {
            NotificationManager.IMPORTANCE_MIN
        }

        val actions = buildActions(call)

        return NotificationProperty(
            appName = call.name ?: "",
            title = call.number ?: "",
            text = call.label ?: "",
            postAppId = "com.taldevo.calls",
            key = titleAndText.first,
            groupKey = titleAndText.second,
            postTime = call.timestamp,
            appIcon = Icon.createWithBitmap(bitmap),
            id = key,
            channelId = GROUP_KEY,
            channelName = channelNameSummary,
            personPhoto = process,
            flags = 0,
            importance = priority,
            actions = actions
        )
    }

    companion object {
        const val GROUP_KEY = "missed_calls_group"
        const val SUMMARY_CHANNEL_ID = "missed_calls_summary"
    }
}
