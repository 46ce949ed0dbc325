package app.view.helper

/** Asks the system for a permission again after the user has seen why it is needed; handed on as a dialog's callback. */
fun interface RequestAgainInvokable : () -> Unit, java.io.Serializable {
    override operator fun invoke()
}
