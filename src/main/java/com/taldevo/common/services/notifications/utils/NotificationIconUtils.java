/*
 * An empty final class with no fields or methods.
 */
package com.taldevo.common.services.notifications.utils;

public final class NotificationIconUtils {
}
