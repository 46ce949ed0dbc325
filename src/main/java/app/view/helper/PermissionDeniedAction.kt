package app.view.helper

/** What to do once a permission is denied for good (typically: open the app's settings). */
fun interface PermissionDeniedAction {
    operator fun invoke()
}
