/*
 * Builds a shop share link with UTM campaign values and shows it in a message dialog titled with
 * the coupon name. It must be called from a coroutine. The URL is built in the caller's context,
 * then the work moves to the main dispatcher, where the presenter's progress indicator is hidden
 * before the dialog is shown. Cancellation is rethrown, while any other failure only hides the
 * progress indicator.
 */
package coupon.o2o

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import na.AppStrings
import share.MessageRequest
import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest
import l3.ShareUtmParams as UtmParams

class TriggerShareCoroutine(private val shopId: String, private val context: Context, private val couponId: Int, private val presenter: RegisterStatusAction, private val couponName: String?) {

    suspend operator fun invoke() {
        try {

            val campaignSource: String = context.getString(AppStrings.fa_utm_app_sharing)
            val campaignMedium: String = context.getString(AppStrings.fa_utm_cpc)
            // The campaign content is the coupon detail text followed by the id in brackets, e.g.
            // id 42 gives the text then "[-42]".
            val campaignContents: String =
                context.getString(AppStrings.fa_coupon_detail) + "[-" + couponId + "]"
            val url = ShareHelper.createShareUrl(
                StaffBoardShareRequest(
                    shopId,
                    UtmParams(
                        campaignSource,
                        campaignMedium,
                        campaignContents
                    )
                )
            )
            // Hiding progress and showing the dialog touch the UI, so both run on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                presenter.actionHandler.hideProgress()
                MessageRequest.Builder().run {
                    title = couponName
                    message = url
                    // The qualified reference names the class's context explicitly inside the
                    // builder's run block.
                    build().show(this@TriggerShareCoroutine.context)
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it, the Exception catch
            // below would swallow it.
            throw e
        } catch (e: Exception) {
            // A failed share still hides the progress indicator.
            withContext(Dispatchers.Main) {
                presenter.actionHandler.hideProgress()
            }
        }
    }
}
