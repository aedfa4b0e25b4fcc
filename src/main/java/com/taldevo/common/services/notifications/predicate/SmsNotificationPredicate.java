/*
 * Declares a fixed list of messaging-app package names and returns
 * ConstantPredicates.rejectAllFilter() for both the allow filter and the block filter.
 */
package com.taldevo.common.services.notifications.predicate;

import com.taldevo.common.services.notifications.NotificationProperties;

import com.taldevo.common.services.utils.ObjectPredicate;

public class SmsNotificationPredicate extends NotificationPredicate {
    /**
     * Public and mutable: getPackages() returns this same array, so writing into it changes the
     * list seen by every instance.
     */
    public static final String[] SMS_PACKAGES = new String[]{
            "com.android.mms",
            "com.android.mms.service",
            "com.google.android.apps.messaging",
            "com.samsung.android.messaging",
            "com.sonyericsson.conversations",
            "com.promessage.message",
            "com.jb.gosms",
            "com.texty.sms",
            "com.moez.QKSMS",
            "com.mysms.android.sms",
            "com.handcent.app.nextsms",
            "com.klinker.android.evolve_sms",
            "com.p1.chompsms",
            "com.textra",
            "com.zui.mms",
            "com.oneplus.mms"
    };

    @Override
    public String[] getPackages() {
        return SMS_PACKAGES;
    }

    @Override
    public ObjectPredicate<NotificationProperties> getAllowFilter() {
        return ConstantPredicates.rejectAllFilter();
    }

    @Override
    public ObjectPredicate<NotificationProperties> getBlockFilter() {
        return ConstantPredicates.rejectAllFilter();
    }
}
