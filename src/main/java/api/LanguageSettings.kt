package api

/**
 * Opens the system's language settings on the phone.
 */
interface LanguageSettings {
    fun launch()
}
