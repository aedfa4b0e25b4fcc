package api

/**
 * System navigation (back, home, recents) performed on the PC's request; each call throws when the
 * action could not be performed.
 */
interface Navigator {
    fun isServiceRegistered(): Boolean

    fun goBack()

    fun goHome()

    fun openRecents()
}
