/*
 * Maps the filtered-package API onto an AppFilterList: a package counts as filtered exactly when
 * the list holds it, and every call reads or writes the list directly.
 */
package com.taldevo.common.services.appfilter

import app.log.Logger2

class AppFilterRepository(private val dataSource: AppFilterList) : AppFilterManager {
    init {
        dataSource.get().forEach { Logger2.logDebug("AppFilterRepository", "dataSource package=$it") }
    }

    override fun getFilteredPackages(): List<String> = dataSource.get()

    override fun setFiltered(packageName: String, allowed: Boolean) {
        Logger2.logDebug(
            "AppFilterRepository",
            "setPackageNotificationMute package=$packageName, allowed=$allowed"
        )
        // Allowed removes the name, lifting the filter; not allowed adds it.
        if (allowed) dataSource.remove(packageName) else dataSource.add(packageName)
    }

    override fun isFiltered(packageName: String) = dataSource.contains(packageName)
}
