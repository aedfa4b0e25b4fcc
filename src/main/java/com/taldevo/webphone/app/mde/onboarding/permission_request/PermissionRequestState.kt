/*
 * Lists the permission request screen's states as singleton objects under one sealed parent, so
 * request progress, page results and the permission being asked for all share one type.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_request

/**
 * Because the class is sealed, a when expression over it must cover all thirteen objects or have
 * an else branch.
 */
sealed class PermissionRequestState {
    object Idle : PermissionRequestState()

    object Loading : PermissionRequestState()

    object Granted : PermissionRequestState()

    object Denied : PermissionRequestState()

    object Finished : PermissionRequestState()

    // The page's result states.
    object Initial : PermissionRequestState()

    object Partial : PermissionRequestState()

    object Blocked : PermissionRequestState()

    // The permission being asked for.
    object Contacts : PermissionRequestState()

    object Files : PermissionRequestState()

    object Messages : PermissionRequestState()

    object Notifications : PermissionRequestState()

    object Battery : PermissionRequestState()
}
