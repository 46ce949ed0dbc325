/*
 * Shares a custom page's description with a generated link when the share action fires. The
 * description is formatted, then a link is built and wrapped by ShareHelper in the fragment's
 * lifecycle scope. The message is then shared and an analytics event sent, with the loading view
 * shown until the coroutine ends.
 */
package app.cms

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.R
import com.torlanix.cms.CustomPageFragment
import kotlinx.coroutines.launch
import logging.ErrorLogger
import shareaction.ShareActionListener
import sharecontent.ContextBuilder
import sharecontent.MessageRequest
import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest
import textformat.TextFormatter

class CustomPageShareListener(private val fragment: CustomPageFragment) : ShareActionListener {

    override fun onShare() {
        // With no description, nothing happens and no loading view is shown.
        var description = fragment.description ?: return
        fragment.binding.loadingView.visibility = View.VISIBLE

        // If formatting fails, the raw description is used instead.
        try {
            description = TextFormatter().format(description).toString()
        } catch (e: Exception) {
            // keep the unformatted description
        }

        val id = fragment.customPageHashCode
        val builder = ContextBuilder.Params().apply { fragmentId = id; this.description = description }

        // The work is tied to the fragment's lifecycle, so it is cancelled with that scope.
        fragment.lifecycleScope.launch {
            try {
                val link = builder.createLink()
                val shareMessage = ShareHelper.getShareLink(StaffBoardShareRequest(link))
                val request = MessageRequest.Builder().apply {
                    message = builder.description
                    this.link = shareMessage
                }.build()

                request.share(fragment.activity)

                AnalyticsTracker.getInstance().sendShareEvent(
                    fragment.getString(R.string.fa_share_button),
                    fragment.customPageHashCode,
                    fragment.title,
                    fragment.getString(R.string.fa_custom_page),
                    fragment.customPageHashCode,
                    shareMessage
                )
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            } finally {
                // Runs on success, failure or cancellation, so the loading view shown above is
                // always hidden again.
                fragment.binding.loadingView.visibility = View.GONE
            }
        }
    }
}
