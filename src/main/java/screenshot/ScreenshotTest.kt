package screenshot

/**
 * Marks a preview composable that the screenshot tests render.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ScreenshotTest
