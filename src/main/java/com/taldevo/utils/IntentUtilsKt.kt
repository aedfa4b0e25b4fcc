/*
 * Builds an explicit Intent for class T, which the reified type resolves at the call site.
 */
package com.taldevo.utils

import android.content.Context
import android.content.Intent

inline fun <reified T> createIntent(packageContext: Context) =
    Intent(packageContext, T::class.java)
