/*
 * Opens a plain, private shared-preferences file and, once per file, copies listed keys out of an
 * encrypted view of the same file name into it. getPreferences checks needsMigration, builds the
 * encrypted preferences only when needed, and runs migrateKeys; every return hands back the plain
 * preferences. A boolean flag in the plain file marks migration as done so later calls skip it.
 */
package com.taldevo.webphone.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.log.Logger2

/*
Shared preference provider
*/
class EncryptedPreferenceProvider(private val context: Context) {
    companion object {
        const val TAG = "SharedPreferenceProvider"
        const val MIGRATION_NEEDED_KEY = "migration_needed"
    }

    fun getPreferences(
        filename: String,
        migrateKeys: List<String> = listOf()
    ): SharedPreferences {
        val prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        if (!needsMigration(prefs, migrateKeys)) {
            Logger2.logDebug(TAG, "migration not needed")
            return prefs
        }
        Logger2.logDebug(TAG, "migration needed")
        val encryptedPrefs = createEncryptedPrefs(filename, migrateKeys)
        try {
            migrateKeys(prefs, encryptedPrefs, migrateKeys)
        } catch (e: SecurityException) {
            Logger2.logErrorWithException(TAG, "security exception during migration", e)
            // Marking it handled means later calls skip migration, so a failing migration is tried
            // only once.
            markMigrationHandled(prefs)
        }
        return prefs
    }

    private fun createEncryptedPrefs(filename: String, migrateKeys: List<String>): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            filename,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun needsMigration(
        prefs: SharedPreferences,
        keys: List<String>
    ): Boolean {
        // Checks run in order: no keys, an empty file, then the flag, which defaults to true when
        // absent. An empty file gets the flag written, so it is no longer empty and later reads
        // see false; an existing file without the flag needs migration.
        if (keys.isEmpty()) {
            Logger2.logDebug(TAG, "no keys for migration")
            return false
        }
        if (prefs.all.isEmpty()) {
            Logger2.logDebug(TAG, "clean pref - no need for migration")
            markMigrationHandled(prefs)
            return false
        }
        if (!prefs.getBoolean(MIGRATION_NEEDED_KEY, true)) {
            Logger2.logDebug(TAG, "migration handled previously")
            return false
        }
        return true
    }

    // Moves the given keys from the encrypted preferences into the plain ones
    private fun migrateKeys(
        plaintext: SharedPreferences,
        encrypted: SharedPreferences,
        keys: List<String>,
    ) {
        if (keys.isEmpty() || !plaintext.getBoolean(MIGRATION_NEEDED_KEY, true))
            return

        Logger2.logDebug(TAG, "starting migration ${Logger2.describe(keys)}")
        val allValues = encrypted.all
        val plaintextEdit = plaintext.edit()
        val encryptedEdit = encrypted.edit()
        keys.forEach {
            val value = allValues[it]
            val className = value?.let { it::class.java.name}
            Logger2.logDebug(TAG, Logger2.describe("found: $it : $value : $className"))
            // Values of other types, such as string sets, are not copied, and a missing key gives
            // null and copies nothing; both are still removed from the encrypted side.
            when (value) {
                is Boolean -> plaintextEdit.putBoolean(it, value)
                is Int -> plaintextEdit.putInt(it, value)
                is Float -> plaintextEdit.putFloat(it, value)
                is Long -> plaintextEdit.putLong(it, value)
                is String -> plaintextEdit.putString(it, value)
            }
            encryptedEdit.remove(it)
        }
        // The flag goes into the same commit as the copied values, and the plain file is committed
        // before the encrypted removals, so copies are stored before originals go.
        plaintextEdit.putBoolean(MIGRATION_NEEDED_KEY, false)
        plaintextEdit.commit()
        encryptedEdit.commit()
    }

    private fun markMigrationHandled(prefs: SharedPreferences) {
        prefs
                .edit()
                .putBoolean(MIGRATION_NEEDED_KEY, false)
                .commit()
    }
}
