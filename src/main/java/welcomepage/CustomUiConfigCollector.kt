/*
 * Schedules one task on the given collector that runs the view model's custom UI use case.
 */
package welcomepage

import app.util.AsyncCollector

class CustomUiConfigCollector(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {

    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.asyncTask {
            viewModel.customUIUseCase.execute()
        }
    }
}
