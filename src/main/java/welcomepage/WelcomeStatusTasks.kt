/*
 * Two welcome page tasks, each adding one API step to an AsyncCollector, plus a shortcut that adds
 * an AwsS3TasksRunner's run as a task.
 */
package welcomepage

import app.util.AsyncCollector

fun AsyncCollector<Unit>.async(runner: AwsS3TasksRunner) = async { runner.run() }

/** Refreshes the logged-in member's tier level and stores it. */
internal class RegisterStatusAction(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {
    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.async {
            // With the feature off nothing is fetched, and the stored level is left as it was.
            if (app.view.helper.RegisterStatusAction.isEnabled()) {
                // A missing tier gives a null level. SharedPreferences treats putString with null
                // like remove, so the stored key is cleared.
                val level = viewModel.repository.fetchCrmMemberTier().Data.MemberCardLevel
                com.torlanix.base.config.AppConfig2.prefs.edit().putString("memberCardLevel", level).apply()
            }
        }
    }
}

/** Fetches the second custom UI config when the shop has one. */
internal class CustomUiConfigCollectorLambda(private val viewModel: WelcomePageViewModel) : (AsyncCollector<Unit>) -> Unit {
    override fun invoke(collector: AsyncCollector<Unit>) {
        collector.async {
            // With the second custom UI off, the task finishes at once without any call.
            if (com.torlanix.base.config.AppConfig2.customUi.secondEnabled) viewModel.customUIUseCase.execute(second = true)
        }
    }
}
