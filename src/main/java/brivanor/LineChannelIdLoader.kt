/*
 * Collects the line channel ID flow for the configured shop into the view model. Any failure is
 * swallowed and is logged only when showToastIfError is true.
 */
package brivanor

import com.torlanix.base.config.AppConfig2
import logging.ErrorLogger

internal suspend fun fetchLineChannelId(
    showToastIfError: Boolean,
    viewModel: BrivaNorViewModelV3
) {
    try {
        val shopId = AppConfig2.getShopId()
        viewModel.getBrivaNorRepo().lineChannelIdFlow(shopId).collect(LineChannelIdCollector(viewModel))
    } catch (e: Throwable) {
        if (showToastIfError) ErrorLogger.logError(e)
    }
}
