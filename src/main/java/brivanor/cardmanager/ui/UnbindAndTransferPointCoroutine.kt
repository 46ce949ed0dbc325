/*
 * Moves a card's points to the default card and then unbinds that card, reporting each outcome
 * through view model events. Both API calls run on Dispatchers.IO. A progress indicator is shown
 * first, and the finally block always hides it, including after early returns, errors and
 * cancellation.
 */
package brivanor.cardmanager.ui

import app.api2.MemberCardApi
import liveevent.LiveEventUtils
import logging.ErrorLogger
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.MemberCardUnbindData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel as MemberCardManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

suspend fun unbindMemberCardAndTransferPoint(logErrors: Boolean, viewModel: MemberCardManagerViewModel, selectedCard: MemberCardItem) {
    try {
        viewModel.cardEvent.postValue(ProgressBarEvent(true))
        // Points are read before either call; if they are null, a successful unbind takes the
        // reload path instead of showing the popup.
        val transferPoint = selectedCard.point
        // If no default card is found, the transfer is still sent, with an empty target card code.
        val cardTransferTo = viewModel.findDefaultCard()
        val request = TransferPointRequestBody(
            AppConfig2.getCompanyId(),
            selectedCard.cardCode,
            cardTransferTo?.cardCode ?: ""
        )
        val response = withContext(Dispatchers.IO) { MemberCardApi.transferPoint(request) }
        when (response.returnCode) {
            // Unbinding starts only after the transfer succeeds, so a rejected transfer leaves the
            // card bound.
            TransferPointData.ReturnCode.API0001 -> {}
            else -> {
                viewModel.transferEvent.postValue(ShowErrorMessageEvent())
                return
            }
        }

        val unbindRequest = MemberCardUnbindRequestBody(
            AppConfig2.getCompanyId(),
            selectedCard.cardCode
        )
        val unbindUnit = withContext(Dispatchers.IO) {
            MemberCardApi.unbindMemberCard(unbindRequest)
        }
        when (unbindUnit.returnCode) {
            MemberCardUnbindData.ReturnCode.API0001 -> {
                // Example: with 120 points and a default card found, the success popup shows 120
                // and that card; if either is missing, defaultEvent is called and the cards
                // reload.
                if (transferPoint != null && cardTransferTo != null) {
                    viewModel.removeEvent.postValue(
                        ShowTransferPointSuccessPopup(
                                transferPoint,
                                cardTransferTo
                            )
                    )
                } else {
                    LiveEventUtils.call(viewModel.defaultEvent)
                    viewModel.reloadCards()
                }
            }

            MemberCardUnbindData.ReturnCode.API0002 -> LiveEventUtils.call(viewModel.unknownEvent)
            else -> viewModel.transferEvent.postValue(ShowErrorMessageEvent())
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation keep propagating instead of being reported as an
        // error message.
        throw e
    } catch (e: Throwable) {
        if (logErrors) {
            ErrorLogger.log(e)
        }
        viewModel.transferEvent.postValue(ShowErrorMessageEvent())
    } finally {
        viewModel.cardEvent.postValue(ProgressBarEvent(false))
    }
}
