/*
 * A final class with no members.
 */
package com.taldevo.common.services.notifications;

public final class NotificationUtils2 {
}
