/*
 * Adds three independent tasks to the collector, each filling one pending link field on the view
 * model. They hold the deferred app link fetched through the Facebook SDK, the launch intent's
 * data URI as a string, and a title resolved from the intent by the repository.
 */
package welcomepage

import android.content.Intent
import android.net.Uri
import app.facebook.AppLinkCallback
import app.facebook.FacebookAppLinkManager
import deeplink.IntentRepository
import app.util.AsyncCollector
import util.StringUtils
import com.facebook.applinks.AppLinkData
import kotlin.coroutines.suspendCoroutine

internal class LinkTaskLambda(
    private val viewModel: WelcomePageViewModel,
    private val intent: Intent?,
    private val intentRepository: IntentRepository
) : (AsyncCollector<Unit>) -> Unit {
    override fun invoke(compositeTaskCollector: AsyncCollector<Unit>) {
        compositeTaskCollector.async {
            viewModel.pendingUri = FacebookAppLinkManager.getInstance().let {
                // suspendCoroutine bridges the SDK's callback API, and this task resumes only once
                // the continuation handed to UriResultCallback is resumed with a Uri or null.
                suspendCoroutine<Uri?> { continuation ->
                    AppLinkData.fetchDeferredAppLinkData(
                        viewModel.repository.context,
                        AppLinkCallback(
                            UriResultCallback(continuation)
                        )
                    )
                }
            }
        }

        compositeTaskCollector.async {
            // pendingDomain is left unchanged when the intent, its data or the data string is null
            // or empty.
            if (StringUtils.isNotNullOrEmpty(intent?.data?.toString())) {
                viewModel.pendingDomain = intent?.data?.toString()
            }
        }

        compositeTaskCollector.async {
            viewModel.pendingTitle = intentRepository.resolveLink(intent)
        }
    }
}
