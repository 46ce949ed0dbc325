package navigation

import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest as IxroRixShareRequest

/**
 * Creates a short link for the given url and publishes it to the view model.
 */
internal class CreateShortLinkCoroutine(
    private val url: String,
    private val viewModel: MultiLayerNavigationViewModel
) {
    /**
     * Runs on the caller's dispatcher; any failure from createShortLink propagates to the caller.
     */
    suspend fun execute() {
        val result = ShareHelper.getShareLink(IxroRixShareRequest(url))
        viewModel.shortLink.value = result
    }
}
