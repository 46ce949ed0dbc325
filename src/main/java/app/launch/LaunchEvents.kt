package app.launch

/** Asks the main screen to show the login prompt over a blurred page. */
object BlurNotifyEvent

/** Asks the main screen to force a logout, showing [errorMessage]. */
data class ForceLogoutEvent(val errorMessage: String?)

/** Asks the main screen to offer screenshot detection. */
object ScreenshotRequestEvent

/** Asks the main screen to offer the notification permission. */
object CreditCardData
