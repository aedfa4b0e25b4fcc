/*
 * Runs on the manager's handler after an observed permission reports a change. It finds the stored
 * pair with the same id under the feature tag and recomputes that permission's state. If the state
 * differs, it replaces the pair and notifies the listeners. Whenever a matching pair is found, it
 * then asks for a refresh of all features.
 */
package com.taldevo.common.services.permissions;

import androidx.core.util.Pair;

import java.util.Iterator;
import java.util.List;

import app.log.Logger2;

class PermissionChangeTask implements Runnable {
    private static final String TAG = "PermissionManager";

    final PermissionChangeCallback callt;

    PermissionChangeTask(PermissionChangeCallback callt) {
        this.callt = callt;
    }

    @Override
    public void run() {
        Logger2.logDebug(TAG, "permissionChanged, feature: " + callt.featureTag + " permissionId: " + callt.permission.getId());
        List<Pair<PermissionManager.Permission2, PermissionManager.PermissionState>> permissionPairs;
        // This edits the manager's live list directly; an unknown feature tag ends the task
        // without any effect.
        permissionPairs = PermissionManager.getFeatureMap(callt.manager).get(callt.featureTag);
        if (permissionPairs == null) {
            return;
        }

        Pair<PermissionManager.Permission2, PermissionManager.PermissionState> entry = null;
        Iterator<Pair<PermissionManager.Permission2, PermissionManager.PermissionState>> iterator;
        // Only the first pair with a matching id is used.
        for (iterator = permissionPairs.iterator(); true; ) {
            if (!iterator.hasNext()) {
                break;
            }
            Pair<PermissionManager.Permission2, PermissionManager.PermissionState> pair = iterator.next();
            if (callt.permission.getId().equals(pair.first.getId())) {
                entry = pair;
                break;
            }
        }


        if (entry == null) {
            Logger2.logWarn(TAG, "permissionChanged, find original entry.");
            return;
        }

        PermissionManager.PermissionState newState = PermissionManager.createStateFor(callt.manager, callt.permission);
        // PermissionState.equals compares the id, grant state, requirement and refreshable flag.
        if (!newState.equals(entry.second)) {
            Logger2.logWarn(TAG, "permissionChanged, permission state was updated, notifying.");
            permissionPairs.remove(entry);
            // The new pair is appended, so the changed permission moves to the end of the
            // feature's list.
            permissionPairs.add(new Pair<>(callt.permission, newState));
            PermissionManager.notifyStateChangedFor(callt.manager, callt.featureTag, newState);
        }
        // refreshAll posts a separate task that rechecks every feature and may notify listeners
        // about other permissions that changed.
        callt.manager.refreshAll();

    }
}
