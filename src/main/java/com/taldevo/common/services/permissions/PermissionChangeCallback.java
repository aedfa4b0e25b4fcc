/*
 * Callback passed to Permission2.observe; when the permission reports a change, it posts a
 * PermissionChangeTask to the manager's handler so the check runs on the manager's looper.
 */
package com.taldevo.common.services.permissions;

class PermissionChangeCallback implements PermissionManager.Callback {
    final PermissionManager manager;
    final String featureTag;
    final PermissionManager.Permission2 permission;

    PermissionChangeCallback(final PermissionManager manager, final String featureTag, final PermissionManager.Permission2 permission) {
        this.manager = manager;
        this.featureTag = featureTag;
        this.permission = permission;
    }

    @Override
    public void call() {
        PermissionManager.getHandler(manager).post(new PermissionChangeTask(this));
    }
}
