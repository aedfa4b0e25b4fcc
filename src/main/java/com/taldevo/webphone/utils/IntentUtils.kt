/*
 * Builds an explicit Intent that targets class T, using the reified type so callers pass no Class
 * argument.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> createIntent(packageContext: Context): Intent = Intent(packageContext, T::class.java)
