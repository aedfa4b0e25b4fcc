/*
 * Process-wide settings store backed by a Room table of string key/value rows. Each property maps
 * to one constant key. Its getter runs configDao.get for that key on every read, with no caching,
 * and its setter or set function wraps the key and value in a ConfigEntity for configDao.insert.
 * Booleans are kept as their toString text and parsed back on read. Getters differ in what a
 * missing row gives: null, an empty string or false. Instances come only from getInstance, since
 * the constructor is private.
 */
package com.taldevo.webphone.config

import android.content.Context
import androidx.room.Room

class ConfigProvider private constructor(context: Context) {
    companion object {
        /**
         * Holds the single provider; getInstance creates it lazily and nothing clears it.
         */
        private var instance: ConfigProvider? = null
        private const val TAG = "ConfigProvider"

        /**
         * These strings are the configKey primary keys of stored rows, so changing one leaves
         * values saved under the old key unreachable.
         */
        private const val APP_UPDATE_BANNER_SHOWN_KEY = "appUpdateBannerHasBeenShown"
        private const val LAST_APP_UPDATE_STATE_KEY = "lastAppUpdateState"
        private const val LAST_APP_UPDATE_DATE_KEY = "lastAppUpdateDate"
        private const val LAST_APP_UPDATE_VERSION_KEY = "lastAppUpdateVersion"
        private const val PAIRING_CLIENT_ID_KEY = "pairingClientId"
        private const val PEER_NAME_KEY = "peerName"
        private const val HUB_NAME_KEY = "hubName"
        private const val DEVICE_ROLE_KEY = "deviceRole"
        private const val SIGNAL_URL_KEY = "signalUrl"
        private const val BASE_URL_KEY = "baseUrl"
        private const val IDP_URL_KEY = "idpUrl"
        private const val AUTH_STATE_KEY = "authState"
        private const val AUTH_STATE_MIGRATION_KEY = "authStateMigration"
        private const val THEME_TYPE_KEY = "themeType"
        private const val FULL_SCREEN_INTENT_PERMISSION_KEY =
            "fullScreenIntentPermissionRequested"

        /**
         * BLE settings share the same table; the UUID setters store whatever text they are given,
         * with no format check.
         */
        private const val BLE_SERVICE_UUID_KEY = "bleServiceUuid"
        private const val BLE_CHARACTERISTICS_UUID_KEY = "bleCharacteristicsUuid"
        private const val BLE_WRITE_UUID_KEY = "bleWriteUuid"
        private const val BLE_READ_UUID_KEY = "bleReadUuid"
        private const val BLE_PERSISTENT_ADVERTISEMENT_KEY =
            "blePersistentAdvertisement"
        private const val BLE_USING_DEFAULT_CONFIG_KEY =
            "bleUsingDefaultConfig"

        private const val EOL_ANNOUNCEMENT_KEY = "eolAnnouncement"

        /**
         * Synchronized so two threads calling at once cannot each build a provider and its
         * database. The first caller's context builds the database, and later contexts are
         * ignored.
         */
        @Synchronized
        fun getInstance(context: Context): ConfigProvider {
            if (instance == null) {
                instance = ConfigProvider(context)
            }
            return instance!!
        }
    }

    /**
     * allowMainThreadQueries lets the synchronous getters and setters below run on the main
     * thread. fallbackToDestructiveMigration makes Room drop and recreate the database when the
     * schema version changes without a migration, losing all stored config.
     */
    private val configDao: ConfigDao = Room
        .databaseBuilder(
            context,
            ConfigDatabase::class.java,
            "com.taldevo.config"
        )
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
        .configDao()

    var appUpdateBannerHasBeenShown: String?
        get() = configDao.get(APP_UPDATE_BANNER_SHOWN_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(APP_UPDATE_BANNER_SHOWN_KEY, value))
        }

    var lastAppUpdateState: String?
        get() = configDao.get(LAST_APP_UPDATE_STATE_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(LAST_APP_UPDATE_STATE_KEY, value))
        }

    var lastAppUpdateDate: String?
        get() = configDao.get(LAST_APP_UPDATE_DATE_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(LAST_APP_UPDATE_DATE_KEY, value))
        }

    var lastAppUpdateVersion: String?
        get() = configDao.get(LAST_APP_UPDATE_VERSION_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(LAST_APP_UPDATE_VERSION_KEY, value))
        }

    var pairingClientId: String?
        get() = configDao.get(PAIRING_CLIENT_ID_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(PAIRING_CLIENT_ID_KEY, value))
        }

    /**
     * A missing row reads as an empty string rather than null; hubName and themeType behave the
     * same way.
     */
    var peerName: String
        get() = configDao.get(PEER_NAME_KEY)?.value ?: ""
        set(peerName) {
            configDao.insert(ConfigEntity(PEER_NAME_KEY, peerName))
        }

    var hubName: String
        get() = configDao.get(HUB_NAME_KEY)?.value ?: ""
        set(hubName) {
            configDao.insert(ConfigEntity(HUB_NAME_KEY, hubName))
        }

    /**
     * Although typed nullable, the getter maps a missing row or a stored null to an empty string,
     * so it never returns null.
     */
    var deviceRole: String?
        get() = configDao.get(DEVICE_ROLE_KEY)?.value ?: ""
        set(value) {
            configDao.insert(ConfigEntity(DEVICE_ROLE_KEY, value))
        }

    /**
     * Read-only here; writes go through setSignalUrl, which accepts only non-null text, as do
     * baseUrl and idpUrl with their set functions.
     */
    val signalUrl: String?
        get() = configDao.get(SIGNAL_URL_KEY)?.value

    fun setSignalUrl(signalUrl: String) {
        configDao.insert(ConfigEntity(SIGNAL_URL_KEY, signalUrl))
    }

    val baseUrl: String?
        get() = configDao.get(BASE_URL_KEY)?.value

    fun setBaseUrl(signalUrl: String) {
        configDao.insert(ConfigEntity(BASE_URL_KEY, signalUrl))
    }

    val idpUrl: String?
        get() = configDao.get(IDP_URL_KEY)?.value

    fun setIdpUrl(idplUrl: String) {
        configDao.insert(ConfigEntity(IDP_URL_KEY, idplUrl))
    }

    var authState: String?
        get() = configDao.get(AUTH_STATE_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(AUTH_STATE_KEY, value))
        }

    /**
     * Type is inferred as Boolean. Kotlin's nullable toBoolean is true only for text equal to
     * "true" ignoring case, so "TRUE" reads as true while a missing row or any other text reads as
     * false.
     */
    var isAuthStateMigration
        get() = configDao.get(AUTH_STATE_MIGRATION_KEY)?.value.toBoolean()
        set(value) {
            configDao.insert(ConfigEntity(AUTH_STATE_MIGRATION_KEY, value.toString()))
        }

    var themeType: String
        get() = configDao.get(THEME_TYPE_KEY)?.value ?: ""
        set(themeType) {
            configDao.insert(ConfigEntity(THEME_TYPE_KEY, themeType))
        }

    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false"; a missing row or other text
     * gives null, letting callers tell never set apart from false.
     */
    val eolAnnouncement: Boolean?
        get() = configDao.get(EOL_ANNOUNCEMENT_KEY)?.value?.toBooleanStrictOrNull()

    fun setEolAnnouncement(value: Boolean) {
        configDao.insert(ConfigEntity(EOL_ANNOUNCEMENT_KEY, value.toString()))
    }

    /**
     * Uses the same strict parse but falls back to false, so a missing row and an unparseable
     * value both read as not requested.
     */
    var isFullScreenIntentPermissionRequested
        get() = configDao.get(FULL_SCREEN_INTENT_PERMISSION_KEY)?.value?.toBooleanStrictOrNull() ?: false
        set(value) {
            configDao.insert(ConfigEntity(FULL_SCREEN_INTENT_PERMISSION_KEY, value.toString()))
        }

    // BLE Configuration
    var bleServiceUuid: String?
        get() = configDao.get(BLE_SERVICE_UUID_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(BLE_SERVICE_UUID_KEY, value))
        }

    var bleCharacteristicsUuid: String?
        get() = configDao.get(BLE_CHARACTERISTICS_UUID_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(BLE_CHARACTERISTICS_UUID_KEY, value))
        }

    var bleWriteUuid: String?
        get() = configDao.get(BLE_WRITE_UUID_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(BLE_WRITE_UUID_KEY, value))
        }

    var bleReadUuid: String?
        get() = configDao.get(BLE_READ_UUID_KEY)?.value
        set(value) {
            configDao.insert(ConfigEntity(BLE_READ_UUID_KEY, value))
        }

    /**
     * Like eolAnnouncement, null means no row or text other than exactly "true" or "false";
     * bleUsingDefaultConfig below reads the same way.
     */
    val blePersistentAdvertisement: Boolean?
        get() = configDao.get(BLE_PERSISTENT_ADVERTISEMENT_KEY)?.value?.toBooleanStrictOrNull()

    fun setBlePersistentAdvertisement(value: Boolean) {
        configDao.insert(ConfigEntity(BLE_PERSISTENT_ADVERTISEMENT_KEY, value.toString()))
    }

    val bleUsingDefaultConfig: Boolean?
        get() = configDao.get(BLE_USING_DEFAULT_CONFIG_KEY)?.value?.toBooleanStrictOrNull()

    fun setBleUsingDefaultConfig(value: Boolean) {
        configDao.insert(ConfigEntity(BLE_USING_DEFAULT_CONFIG_KEY, value.toString()))
    }
}
