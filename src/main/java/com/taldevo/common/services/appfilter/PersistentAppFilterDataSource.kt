/*
 * Stores filtered package names in a Room database, one row per name, reached through a DAO set up
 * by the secondary constructor. Building the database, forcing it open with a query and then
 * checking whether Room just created it must run in that order, because only a fresh database
 * receives the default packages. Every read and write goes straight to the DAO on the calling
 * thread, the main thread included.
 */
package com.taldevo.common.services.appfilter

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log.Logger2

internal class PersistentAppFilterDataSource() : AppFilterList {

    companion object {
        private const val TAG = "PersistentAppFilterDataSource"
    }
    /**
     * Set only by initDatabase; the no-argument constructor leaves it unset, so any list call then
     * throws.
     */
    private lateinit var dao: AppFilterDao

    constructor(context: Context, defaults: Set<String>) : this() {
        initDatabase(context, defaults)
    }

    private fun addDefaults(defaultPackages: Set<String>) {
        Logger2.logDebug(TAG, "addDefaults")
        addAll(defaultPackages.toMutableList())
    }

    private fun initDatabase(context: Context, defaults: Set<String>){
        var created = false
        dao = Room.databaseBuilder(
            context,
            AppFilterDb::class.java, "com.taldevo.appfilter"
        ).allowMainThreadQueries().addCallback(object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                created = true
                Logger2.logDebug(TAG, "onCreate")
            }
        }).fallbackToDestructiveMigration()
            .build().appFilterDao()

        probeDao()
        Logger2.logDebug(TAG, "db created: $created")
        // Defaults go in only on first creation, so a default the user later removes stays removed
        // after restart; a destructive migration recreates the database and seeds them again.
        if (created) {
            addDefaults(defaults)
        }
    }

    /** Runs a query so that the database gets opened before the created flag is read. */
    private fun probeDao() {
        dao.findByPackageName("")
    }

    override fun add(packageName: String) {
        Logger2.logDebug(TAG, "add: $packageName")
        dao.insert(AppFilterEntity(packageName))
    }

    override fun addAll(packageNames: Collection<String>) {
        dao.insert(*packageNames.map { AppFilterEntity(it) }.toTypedArray())
    }

    override fun contains(packageName: String) = dao.findByPackageName(packageName) != null

    override fun get(): List<String> {
        val packages = dao.getAll().map { it.packageName }.toMutableList()
        Logger2.logDebug(TAG, "get: size=${packages.size}")
        return packages
    }

    override fun remove(packageName: String) {
        Logger2.logDebug(TAG, "remove: $packageName")
        dao.delete(AppFilterEntity(packageName))
    }
}
