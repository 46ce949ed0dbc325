package app.navigation.ui

// Invokes the wrapped action.
class ZeroArgAction(
    val action: () -> Unit,
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Result of the action is returned as is.
     */
    override fun invoke() = action()
}
