/*
 * Clears the view model's error, then hides progress through postValue, so it can be called off
 * the main thread.
 */
package app.ralrenia

internal class HideProgressLambda(private val viewModel: RalreNiaViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            clearError()
            progressVisible.postValue(false)
        }
    }
}
