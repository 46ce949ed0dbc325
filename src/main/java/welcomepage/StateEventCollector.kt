/*
 * Collects the state holder's event flow through the given collector and posts each result to the
 * view model's taskResults.
 */
package welcomepage

import tasks.collectFlow
import app.util.AsyncCollector

class StateEventCollector(
    private val viewModel: WelcomePageViewModel
) : (AsyncCollector<Unit>) -> Unit {

    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.collectFlow(viewModel.stateHolder.events) { result ->
            viewModel.taskResults.postValue(result)
        }
    }
}
