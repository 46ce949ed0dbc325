/*
 * Builds a share link from the brand id, the order type of the current category, the header's
 * brand name and the page index. It then posts a message carrying a share URL to messageLiveData.
 * Any failure is swallowed and logged only when logErrors is set.
 */
package productbrand.category

import dn.ContextBuilder
import sharecontent.MessageRequest
import sharelink.ShareHelper
import sharelink.StaffBoardShareRequest
import logging.ErrorLogger

internal class ShareClickLaunch(
    private val logErrors: Boolean,
    private val viewModel: BrandTelreMexViewModel,
) {
    suspend fun run() {
        try {
            ContextBuilder.LinkParams().apply {
                brandId = viewModel.brandId
                // The order type is null while no category is selected.
                orderType = viewModel.categoryState.value?.run { orderType }
                brandName = viewModel.headerState.value.brandName
                pageIndex = viewModel.pageState.value

                this.createLink().run {
                    viewModel.messageLiveData.value =
                        MessageRequest.Builder().apply {
                            message = brandName
                            // this@run is the link returned by createLink. It is wrapped in a
                            // share request to produce the URL.
                            link = ShareHelper.getShareLink(
                                StaffBoardShareRequest(this@run),
                            )
                        }.build()
                }
            }
        } catch (throwable: Throwable) {
            if (logErrors) {
                ErrorLogger.log(throwable)
            }
        }
    }
}
