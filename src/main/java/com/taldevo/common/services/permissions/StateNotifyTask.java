/*
 * Resumes a listener notification chain on the manager's looper by asking the manager to notify
 * the next listener that has not yet been told.
 */
package com.taldevo.common.services.permissions;

class StateNotifyTask implements Runnable {
    final StateNotifyCallback callback;

    StateNotifyTask (final StateNotifyCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        PermissionManager.notifyNextListenerFor(callback.manager, callback.featureTag, callback.state, callback.listenerList, callback.notifiedListeners);
    }
}
