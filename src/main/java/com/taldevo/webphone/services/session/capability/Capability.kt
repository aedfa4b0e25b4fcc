/*
 * Lists the services a session can offer, each paired with the name and version it uses on the
 * wire, and maps a received service name back to its entry, logging names it does not recognise.
 */
package com.taldevo.webphone.services.session.capability

import app.log.Logger2

enum class Capability(
    val wireName: String,
    val version: Int,
) {
    Session("session.Session", 1),
    Info("info.Info", 1),
    Permissions("permissions.Permissions", 1),
    TransferSignaling("transfer_signaling.TransferSignaling", 1),
    TransferData("transfer_data.TransferData", 1),
    Feedback("feedback.Feedback", 1),
    Wifi("wifi.Wifi", 1),
    Phonebook("phonebook.Phonebook", 1),
    Sms("sms.Sms", 1),
    /**
     * Later versions such as Sms2, Bluetooth2 and Bluetooth3 have wire names distinct from their
     * version-1 entries, so a lookup by name alone tells the versions apart.
     */
    Sms2("sms2.Sms", 2),
    Reporting("reporting.Reporting", 1),
    TransferResume("transfer_signaling.TransferResume", 1),
    Onboarding("onboarding.Onboarding", 1),
    Notifications("notifications.Notifications", 1),
    Mirroring("mirroring.Mirroring", 1),
    Bluetooth("bluetooth.Bluetooth", 1),
    Bluetooth2("bluetooth2.Bluetooth", 2),
    Bluetooth3("bluetooth3.Bluetooth", 3),
    MediaStorageMetaData("media.MediaStorageMetaData", 1),
    ExtendedFeatures("extendedfeatures.ExtendedFeatures", 1),
    Plugins("plugins.Plugins", 1),
    Apps("apps.Apps", 1),
    Policy("policy.Policy", 1),
    ExtendedScreen("extended_screen.ExtendedScreen", 1),
    Cursor("cursor.CursorService", 1),
    UniversalControl("universal_control.UniversalControl", 1),
    MediaFetch("media_fetch.MediaFetch", 1),
    Clipboard("clipboard.Clipboard", 1),
    Touch("touch.Touch", 1),
    Display("display.Display", 1),
    MagicMove("magic_move.MagicMove", 1),
    DebugEvent("debug_event.DebugEvent", 1),
    ;

    companion object {

        const val TAG = "Capability"

        /**
         * Matches the exact, case-sensitive wire name, so "sms2.Sms" yields Sms2 while "sms2.sms"
         * yields null and logs an error.
         */
        fun fromServiceName(serviceName: String): Capability? {
            // Scans the entries in declaration order and returns the first match, which is the
            // only one because every wire name is distinct.
            val capability = entries.find {
                it.wireName == serviceName
            }

            if (capability == null) {
                Logger2.logError(TAG, "Unknown capability: $serviceName")
            }

            return capability
        }
    }
}
