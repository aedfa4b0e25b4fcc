/*
 * Final class with no fields, constructors or methods declared in it.
 */
package com.taldevo.common.services.notifications.sources;

public final class NotificationSourceHelper {
}
