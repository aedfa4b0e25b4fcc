/*
 * Common contract for companion stores: list associations, start an association from an activity
 * that reports through two callbacks, and remove all associations.
 */
package com.taldevo.companion;

import android.app.Activity;
import android.content.IntentSender;

import java.util.List;
import java.util.function.Consumer;

public interface CompanionDeviceStore {
    List<String> getAssociations();

    void associate(Activity activity, List<String> deviceMacs,
                   String profile, Consumer<IntentSender> onDeviceFound,
                   Consumer<String> onFailure);

    void disassociateAll();

}
