package com.taldevo.common.services.controllers

import android.content.Context
import android.content.Intent
import android.provider.Settings
import api.LanguageSettings

/**
 * Opens the system's language settings in a task of their own.
 */
internal class LanguageSettingsProvider(private val context: Context) : LanguageSettings {
    override fun launch() {
        context.startActivity(
            Intent(Settings.ACTION_LOCALE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
