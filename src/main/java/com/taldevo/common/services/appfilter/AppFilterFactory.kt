package com.taldevo.common.services.appfilter

import android.content.Context

object AppFilterFactory {
    /** The muted-apps list kept in the app's "com.taldevo.appfilter" database; no app is muted at first. */
    @JvmStatic
    fun createAppFilter(context: Context): AppFilterManager =
        AppFilterRepository(PersistentAppFilterDataSource(context.applicationContext, emptySet()))
}
