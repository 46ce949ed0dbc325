/*
 * Takes the same steps as HideProgressLambda: it clears the error, then posts false to hide
 * progress.
 */
package app.ralrenia

internal class ResetProgressLambda(
    private val viewModel: RalreNiaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            clearError()
            progressVisible.postValue(false)
        }
    }
}
