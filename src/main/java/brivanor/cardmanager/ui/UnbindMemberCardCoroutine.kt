/*
 * Runs the unbind request for one member card and reports the outcome through the view model's
 * event streams. A progress event brackets the call. A success code either raises a popup event or
 * signals unbind and reloads the list, while other codes and thrown errors post dialog or error
 * message events.
 */
package brivanor.cardmanager.ui

import eventutil.call as postCall
import logging.ErrorLogger
import com.torlanix.data.model.brivanor.MemberCardUnbindData.ReturnCode
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel as MemberCardManagerViewModel
import kotlin.coroutines.cancellation.CancellationException

class UnbindMemberCardCoroutine(
    val logErrors: Boolean,
    val viewModel: MemberCardManagerViewModel,
    val card: MemberCardItem
) {

    suspend fun run() {
        try {
            viewModel.getCardEvent().postValue(ProgressBarEvent(true))
            val response = viewModel.repository.unbindMemberCard(card.cardCode)
            when (response.returnCode) {
                ReturnCode.API0001 -> {
                    // Cards that allow point transfer show a popup instead of reloading the list
                    if (card.isPointTransferEnabled) {
                        viewModel.transferPointEvent.postValue(UnbindSuccessPopupEvent(card))
                    } else {
                        viewModel.unbindEvent.postCall()
                        viewModel.reloadCards()
                    }
                }
                ReturnCode.API0002 -> {
                    viewModel.unknownDialogEvent.postCall()
                }
                else -> {
                    viewModel.getTransferEvent().postValue(ShowErrorMessageEvent())
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Logging depends on the constructor flag, but the error message event is posted
            // either way.
            if (logErrors) {
                ErrorLogger.log(e)
            }
            viewModel.getTransferEvent().postValue(ShowErrorMessageEvent())
        } finally {
            // Runs after success, failure and cancellation, so the progress bar is always turned
            // off.
            viewModel.getCardEvent().postValue(ProgressBarEvent(false))
        }
    }

}
