/*
 * Runs the welcome page's startup by fetching the app notification. When Status is "online", it
 * applies the app profile and starts the startup tasks in the given scope through collectedAsync
 * on the IO dispatcher. The language task is awaited alone, then the two required tasks, then two
 * groups of optional ones; the first collected error, if any, then goes to taskResults and
 * unitResult signals the end. Other statuses show an offline dialog, and a thrown error is
 * optionally logged and posted as a failure.
 */
package welcomepage

import android.app.AlertDialog
import android.content.Intent
import app.launch.ActivityFinishListener2
import app.launch.ActivityHolder
import app.launch.StringIds
import app.view.helper.AccessibilityConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import logging.ErrorLogger
import deeplink.IntentRepository
import welcomestate.WelcomeResult as TaskResult

internal class FetchDataCoroutine(
    private val logErrors: Boolean,
    private val viewModel: WelcomePageViewModel,
    private val censorManager: AccessibilityConfig,
    private val intentRepository: IntentRepository,
    private val intent: Intent,
    private val dialogHelper: ActivityHolder
) {

    /**
     * Anything thrown here, whether from the fetch or from any await, reaches the single catch
     * below.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val data =
                viewModel.repository.fetchAppNotification()
            // Status must equal exactly "online". Any other value shows a non-cancelable dialog
            // with the fetched OfflineMessage, and on that path neither taskResults nor unitResult
            // is posted.
            if (data.Status == "online") {
                viewModel.applyAppProfile()

                // start the startup tasks
                val requiredTasks0 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = LanguageTaskLambda(viewModel)
                )
                // This call returns before any other task is launched, so every later task starts
                // only after it.
                viewModel.awaitTaskResults(requiredTasks0)

                val requiredTasks1 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = RegisterStatusAction(viewModel)
                )

                val requiredTasks2 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CollectAsyncLambda(censorManager, viewModel)
                )

                // Tasks 3 and 6 are the only ones launched with isRequired = true and with a
                // SupervisorJob added to their context.
                val requiredTasks3 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO + SupervisorJob(),
                    isRequired = true,
                    block1 = WelcomePageTasksLambda(viewModel)
                )

                val requiredTasks4 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = RemoteConfigCollector(viewModel)
                )

                val requiredTasks5 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CustomUiConfigCollector(viewModel)
                )

                val requiredTasks6 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO + SupervisorJob(),
                    isRequired = true,
                    block1 = RegisterTaskCollector(viewModel)
                )

                val requiredTasks7 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = LinkTaskLambda(viewModel, intent, intentRepository)
                )

                val requiredTasks8 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CustomUiConfigCollectorLambda(viewModel)
                )

                val requiredTasks9 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CouponCenterConfigLambda(viewModel)
                )

                val requiredTasks10 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = AwsS3TasksLambda(viewModel)
                )

                val requiredTasks11 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CurrencyRateCollector(viewModel)
                )

                // The two recommendation collectors' results are combined with + and joined
                // together in the final awaitAll group.
                val requiredTasks12 = scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = CmsRecommendationCollector(viewModel)
                ) + scope.collectedAsync(
                    dispatcher = Dispatchers.IO,
                    isRequired = false,
                    block1 = ProductRecommendationConfigCollector(viewModel)
                )

                // The two required tasks are awaited first, while the optional tasks launched
                // above may still be running.
                val requiredTasks13 = requiredTasks6 +
                    requiredTasks3

                viewModel.awaitAllTasks(
                    requiredTasks13
                )

                // The optional tasks form two groups: 4, 1, 5 and 9 go through awaitTaskResults,
                // while 7, 2, 8, 10, 11 and both recommendation collectors are only joined with
                // awaitAll.
                val requiredTasks14 = requiredTasks4 +
                        requiredTasks1

                val requiredTasks15 = requiredTasks5 +
                        requiredTasks14

                val requiredTasks16 = requiredTasks9 +
                        requiredTasks15
                val requiredTasks17 = requiredTasks7 +
                        requiredTasks2

                val requiredTasks18 = requiredTasks8 +
                        requiredTasks17

                val requiredTasks19 = requiredTasks10 +
                        requiredTasks18

                val requiredTasks20 = requiredTasks11 +
                        requiredTasks19

                val requiredTasks21 = requiredTasks12 +
                        requiredTasks20

                viewModel.awaitTaskResults(
                    requiredTasks16
                )

                // The kotlinx awaitAll waits for every Deferred and rethrows the first failure,
                // which then reaches the catch below.
                requiredTasks21.awaitAll()

                // report the first collected error and clean errors
                if (viewModel.errors.isNotEmpty()) {
                    // Only the first collected error is posted; the rest are dropped by clear,
                    // which leaves the list empty.
                    val t = viewModel.errors.first()
                    viewModel.taskResults.postValue(t)
                    viewModel.errors.clear()
                }
                // Posted whether or not an error was just posted.
                viewModel.unitResult.postValue(Unit)
            } else {
                // show offline dialog
                AlertDialog.Builder(dialogHelper.activity)
                    .setMessage(data.OfflineMessage)
                    .setPositiveButton(StringIds.ok, ActivityFinishListener2(dialogHelper))
                    .setTitle(StringIds.notice)
                    .setCancelable(false)
                    .show()
            }
        } catch (e: Throwable) {
            // logErrors controls only logging; the failure handling below runs either way.
            if (logErrors) {
                ErrorLogger.logError(e)
            }
            // A CancellationException is not posted as a failure, so a cancelled run ends without
            // a result beyond optional logging.
            if (e !is CancellationException) {
                viewModel.taskResults.postValue(TaskResult.Failure(e))
            }
        }
    }
}
