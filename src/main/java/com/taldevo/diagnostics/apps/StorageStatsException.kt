package com.taldevo.diagnostics.apps

/** Storage statistics of an app could not be read. */
class StorageStatsException(message: String) : Exception(message)
