package brivanor.cardmanager.ui

/**
 * Asks the member-card screens to show an error popup; [message] null means the generic
 * system-busy text, and [shouldGoBack] leaves the screen once the popup is dismissed.
 */
class ShowErrorMessageEvent(
    val shouldGoBack: Boolean = false,
    val errorCode: Int = 0,
    val message: String? = null,
)
