package com.taldevo.webphone.services.notifications.logic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.log.Logger2
import app.log.PrivateInfoRedactor
import com.taldevo.common.services.notifications.NotificationFilter
import com.taldevo.common.services.notifications.NotificationProperties
import com.taldevo.common.services.notifications.content.NotificationContentFactory
import com.taldevo.common.services.notifications.content.NotificationFormatter
import com.taldevo.common.services.notifications.utils.NotificationUtils
import com.taldevo.webphone.services.notifications.NotificationTaskService
import notification.payload.NotificationPayload
import ui.Consumer2

/**
 * Drops notifications rejected by passFilter and hands the rest to NotificationTaskService as
 * publish work.
 */
open class PublishQueue(
    private val context: Context,
    private val passFilter: NotificationFilter,
    private val toastFilter: NotificationFilter
) : Consumer2<NotificationProperties> {

    companion object {
        const val TAG = "PublishQueue"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_PACKAGE = "EXTRA_PACKAGE"
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_ACTIONS = "EXTRA_ACTIONS"
        const val EXTRA_NOTIFICATION_UID = "EXTRA_NOTIFICATION_UID"
        const val EXTRA_ICON = "EXTRA_ICON"
    }

    private fun toJson(
        notificationProperty: NotificationProperties,
        toastFilterPassed: Boolean
    ): String {
        val groupId = notificationProperty.groupKey
        val appName = NotificationUtils.getAppName(context, notificationProperty)
        val subText = notificationProperty.extraSubText
        val ticker = notificationProperty.bigText
        val messageLines = NotificationUtils.getTextLines(notificationProperty)
        val summary = notificationProperty.summary
        // A notification that cannot be cleared is sent as pinned.
        val isPinned = notificationProperty.isClearable.not()
        val isSummary = notificationProperty.isGroup
        return NotificationPayload().apply {
            setPhoneNumber(notificationProperty.phoneNumber)
            setPhoneNumberType(notificationProperty.phoneNumberType)
            setContactName(notificationProperty.contactName)
            setGroupKey(groupId)
            setAppName(appName)
            setExtraSubText(subText)
            setExtraLines(messageLines)
            setSummary(summary)
            setPinned(isPinned)
            setGroupSummary(isSummary)
            setToast(toastFilterPassed)
            setExtraBigText(ticker)
        }.toJson2()
    }

    private fun buildBundle(
        notificationProperty: NotificationProperties,
        formatter: NotificationFormatter,
        toastFilterPassed: Boolean
    ): Bundle {
        val formattedExtraTitle = formatter.getTitle(notificationProperty)
        val formattedExtraMessage = formatter.getText(notificationProperty)
        val notificationId = NotificationUtils.getNotificationKey(notificationProperty)
        val notificationActions = NotificationUtils.extractActions(notificationProperty)
        val notificationPayload = toJson(notificationProperty, toastFilterPassed)
        val largeIcon = NotificationUtils.resolveLargeIcon(context, notificationProperty)
        // The large icon is sent as PNG bytes resized with 112 as the size argument.
        val largeIconByteArray =
            NotificationUtils.toResizedPngBytes(largeIcon, 112, true)
        return Bundle().apply {
            putString(EXTRA_TITLE, formattedExtraTitle)
            putString(EXTRA_MESSAGE, formattedExtraMessage)
            putString(EXTRA_PACKAGE, notificationProperty.packageName)
            putString(EXTRA_DATA, notificationPayload)
            // The list is copied into an ArrayList because putParcelableArrayList only accepts
            // ArrayList.
            putParcelableArrayList(EXTRA_ACTIONS, ArrayList(notificationActions))
            putString(EXTRA_NOTIFICATION_UID, notificationId)
            putByteArray(EXTRA_ICON, largeIconByteArray)
        }
    }

    override fun accept(notificationProperty: NotificationProperties) {
        // The properties are passed through PrivateInfoRedactor before logging. Only the key is
        // logged as is.
        Logger2.logDebug(
            TAG,
            "enqueue. notification = key: ${notificationProperty.key} ${
                PrivateInfoRedactor.redact(
                    notificationProperty.toString(),
                    true
                )
            }"
        )
        // The filter runs before any formatting, icon or JSON work, so rejected notifications cost
        // nothing more.
        if (passFilter.matches(notificationProperty).not()) {
            Logger2.logDebug(TAG, "notification filtered id = ${notificationProperty.id}")
            return
        }

        val formatter: NotificationFormatter = NotificationContentFactory().createContent(
            notificationProperty
        )
        // Failing the toast filter does not stop publishing. It only sets the toast flag in the
        // payload.
        val toastFilterPassed = toastFilter.matches(notificationProperty)

        // EXTRA_TASK and EXTRA_TYPE are string literals, not constants, so the service must read
        // the same strings.
        Intent(context, NotificationTaskService::class.java).apply {
            putExtra("EXTRA_TASK", buildBundle(notificationProperty, formatter, toastFilterPassed))
            putExtra("EXTRA_TYPE", "TYPE_PUBLISH")
        }.also {
            Logger2.logDebug(TAG, "enqueue. will publish, toastFilterPassed = $toastFilterPassed")
            // JobIntentService needs the same job id on every enqueue for a given service class,
            // so keep 2 unchanged.
            JobIntentService.enqueueWork(
                context,
                NotificationTaskService::class.java,
                2,
                it
            )
        }
    }
}
