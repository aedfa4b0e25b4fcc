/*
 * Wraps an AppAuth AuthorizationException so it can be passed around as an Error value.
 */
package com.taldevo.webphone.backend

import net.openid.appauth.AuthorizationException

data class AuthorizationError(val exception: AuthorizationException) : Error()
