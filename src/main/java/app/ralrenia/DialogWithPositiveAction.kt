/*
 * Dialog text paired with a no-argument action, exposed as a plain Java field.
 */
package app.ralrenia

data class DialogWithPositiveAction(
    val dialogMessage: String,
    @JvmField val positiveAction: () -> Unit,
)
