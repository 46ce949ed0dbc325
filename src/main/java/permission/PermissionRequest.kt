package permission

/** A runtime permission request's parts. */
object PermissionRequest {
    /** What to do once the request is denied and its prompt skipped: a [app.view.helper.PermissionDeniedAction]. */
    fun interface PermissionDeniedAction : app.view.helper.PermissionDeniedAction
}
