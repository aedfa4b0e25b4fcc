package pages

/**
 * The pages of the app's NavHost. The route of an onboarding page is the name of its
 * OnboardingStep, since PageNavigation navigates to `step.name` and matches steps by route.
 */
sealed class AppPage(val route: String) {
    /** The page's identity, as stored by whoever remembers the current page. */
    val id: String get() = route

    fun route(): String = route

    override fun toString(): String = route

    // Pre-onboarding
    object WelcomePage : AppPage("WelcomePage")
    object OptInPage : AppPage("OptInPage")
    object BasicPermissionsReasonPage : AppPage("BasicPermissionsReasonPage")
    object BasicPermissionsRequestPage : AppPage("BasicPermissionsRequestPage")
    object BatteryOptimizationTroubleshootPage : AppPage("BatteryOptimizationTroubleshootPage")

    // Onboarding (routes are OnboardingStep names)
    object ConnectPage : AppPage("CONNECT_STEP")
    object ConnectingPage : AppPage("CONNECTING_STEP")
    object FinishPage : AppPage("FINISH_STEP")
    object LinkPage : AppPage("LINK_PHONE_STEP")
    object NotificationsDialogPage : AppPage("NOTIFICATIONS_DIALOG_STEP")
    object ConnectTroubleshootPage : AppPage("ConnectTroubleshootPage")
    object LocationTroubleshootPage : AppPage("LocationTroubleshootPage")

    // Main
    object FeedPage : AppPage("FeedPage")
    object SettingsPage : AppPage("SettingsPage")
    object ThemePage : AppPage("ThemePage")
    object LicensePage : AppPage("LicensePage")
}
