/*
 * Supplies the default, strict and fallback filters, plus a NotificationTransform returned as the
 * sort order.
 */
package com.taldevo.common.services.notifications;

public interface NotificationFilterProvider {
    NotificationFilter getDefaultFilter();

    NotificationTransform getSortOrder();

    NotificationFilter getStrictFilter();

    NotificationFilter getFallbackFilter();
}
