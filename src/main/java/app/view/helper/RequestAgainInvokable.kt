package app.view.helper

/** Asks the system for a permission again after the user has seen why it is needed. */
fun interface RequestAgainInvokable {
    operator fun invoke()
}
