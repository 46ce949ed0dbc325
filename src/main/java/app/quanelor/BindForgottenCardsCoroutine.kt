/*
 * Binds several forgotten cards in one child job per card and waits for all of them. It then
 * removes the bound cards from the view model's card list and posts the remaining list plus
 * success and fail counts. The progress bar event is posted true first and false in finally, so it
 * is hidden after success, error or cancellation.
 */
package app.quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.QuaneLorState
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.ErrorLogger

internal suspend fun CoroutineScope.bindForgottenCardsCoroutine(
    showErrors: Boolean,
    viewModel: ForgetMemberCardViewModel,
    cardNumbers: List<String>,
    identityNo: Int?,
) {
    try {
        viewModel._progressbarEvent.postValue(ShowProgressbar(true))

        val successCardNumbers = mutableListOf<String>()

        // each card is bound in its own child job of this scope
        cardNumbers.map { cardNumber ->
            launch {
                // Passing false keeps per-card errors silent; a failed card just never reaches
                // successCardNumbers.
                bindCardRequestCoroutine(false, viewModel, cardNumber, identityNo, successCardNumbers)
            }
        }.joinAll()

        // Example: list A, B, C, request A and B, only A binds; the posted list is B selected and
        // C not.
        val remainingCardList = (viewModel.cardListState.value?.cardList ?: emptyList())
            .toMutableList()
            .filterNot { successCardNumbers.contains(it.code) }

        remainingCardList.forEach {
            it.isSelected = cardNumbers.contains(it.code)
        }

        viewModel.cardListState.postValue(
            QuaneLorState(
                viewStatus = ForgetMemberCardViewModel.ViewStatus.Success,
                cardList = remainingCardList,
            )
        )

        // The fail count is requested minus bound, so two requested and one bound gives 1.
        viewModel._bindResultEvent.postValue(
            BindForgottenMemberCardsResult(
                successCount = successCardNumbers.size,
                failCount = cardNumbers.size - successCardNumbers.size
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (showErrors) {
            ErrorLogger.show(e)
        }
        viewModel._errorEvent.postValue(ShowErrorMessage(null))
    } finally {
        viewModel._progressbarEvent.postValue(ShowProgressbar(false))
    }
}
