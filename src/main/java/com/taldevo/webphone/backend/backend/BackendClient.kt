package com.taldevo.webphone.backend.backend

/**
 * The backend client that BackendFactory hands out.
 */
typealias BackendClient = BackendApi2
