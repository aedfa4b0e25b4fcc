/*
 * A yes/no test for whether a notification's properties pass a filter.
 */
package com.taldevo.common.services.notifications;

public interface NotificationFilter {
    boolean matches(NotificationProperties notification);
}
