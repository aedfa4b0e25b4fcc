package com.taldevo.common.services.appfilter

/** Which apps' notifications are muted (filtered) before they reach the PC. */
interface AppFilterManager {
    fun getFilteredPackages(): List<String>

    /** allowed = false mutes the package, true lets its notifications through again. */
    fun setFiltered(packageName: String, allowed: Boolean)

    fun isFiltered(packageName: String): Boolean
}
