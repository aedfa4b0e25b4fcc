/*
 * Passed to each listener as its onReady callback. Calling it posts a StateNotifyTask to the
 * manager's handler, so the next listener in the chain is chosen on the manager's looper.
 */
package com.taldevo.common.services.permissions;

import java.util.List;

class StateNotifyCallback implements PermissionManager.Callback {
    final PermissionManager manager;
    final String featureTag;
    final PermissionManager.PermissionState state;
    /**
     * These are the listener snapshot and the already-notified list, stored as the same list
     * objects the manager passed in.
     */
    final List listenerList;
    final List notifiedListeners;

    StateNotifyCallback(final PermissionManager manager, final String featureTag,
                        final PermissionManager.PermissionState state, final List listenerList,
                        final List notifiedListeners) {
        this.manager = manager;
        this.featureTag = featureTag;
        this.state = state;
        this.listenerList = listenerList;
        this.notifiedListeners = notifiedListeners;
    }
    @Override
    public void call() {
        PermissionManager.getHandler(manager).post(new StateNotifyTask(this));
    }
}
