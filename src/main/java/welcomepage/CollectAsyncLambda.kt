/*
 * Adapts the censor refresh to a collector callback: invoking it registers CensorTaskCoroutine.run
 * as an async job on the given collector.
 */
package welcomepage

import app.util.AsyncCollector
import app.view.helper.AccessibilityConfig

internal class CollectAsyncLambda(
    private val censorState: AccessibilityConfig,
    private val viewModel: WelcomePageViewModel
) : Function1<AsyncCollector<Unit>, kotlin.Unit> {

    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.async { CensorTaskCoroutine(censorState, viewModel).run() }
    }
}
