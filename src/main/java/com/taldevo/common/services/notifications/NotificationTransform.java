/*
 * Maps one notification's properties to a replacement, as PackageTransformFilter does per package.
 */
package com.taldevo.common.services.notifications;

public interface NotificationTransform {
    NotificationProperties transform(NotificationProperties notificationProperty);
}
