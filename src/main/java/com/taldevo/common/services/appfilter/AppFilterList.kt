package com.taldevo.common.services.appfilter

/** The stored set of package names whose notifications are muted. */
interface AppFilterList {
    fun add(packageName: String)

    fun addAll(packageNames: Collection<String>)

    fun contains(packageName: String): Boolean

    fun get(): List<String>

    fun remove(packageName: String)
}
