/*
 * Transfers points from fromCode to toCode through the repository. ProgressBarEvent(true) is
 * posted before the call and ProgressBarEvent(false) in finally, so the indicator clears on every
 * path. API0001 fires defaultEvent and reloads the cards, API0002 fires forgetEvent, and any other
 * code or thrown error posts ShowErrorMessageEvent(false, 3) to the transfer event.
 */
package brivanor.cardmanager.ui

import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import liveevent.LiveEventUtils
import logging.ErrorLogger

internal suspend fun transferPointSuspendLambda(showErrors: Boolean, viewModel: CardManagerViewModel, fromCode: String, toCode: String) {
    try {
        viewModel.getCardEvent().postValue(ProgressBarEvent(true))
        val repo = viewModel.repository
        val transferResult = repo.transferPoint(fromCode, toCode)
        when (transferResult.returnCode) {
            TransferPointData.ReturnCode.API0001 -> {
                LiveEventUtils.call(viewModel.defaultEvent)
                viewModel.reloadCards()
            }
            // API0002 posts no error message and does not reload the cards.
            TransferPointData.ReturnCode.API0002 -> LiveEventUtils.call(viewModel.forgetEvent)
            else -> viewModel.getTransferEvent().postValue(ShowErrorMessageEvent(false, 3))
        }
    } catch (t: Throwable) {
        if (showErrors) {
            ErrorLogger.log(t)
        }
        viewModel.getTransferEvent().postValue(ShowErrorMessageEvent(false, 3))
    } finally {
        viewModel.getCardEvent().postValue(ProgressBarEvent(false))
    }
}
