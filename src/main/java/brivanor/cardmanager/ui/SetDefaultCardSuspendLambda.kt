/*
 * Sets the default member card through the repository, with ProgressBarEvent(true) posted before
 * the call and ProgressBarEvent(false) posted in finally, so the indicator clears on every path.
 * Return code API0001 fires formEvent and then records defaultCardCode as the current selection.
 * Any other code, or a thrown error, posts ShowErrorMessageEvent(false, 3) to the transfer event.
 */
package brivanor.cardmanager.ui

import com.torlanix.data.model.brivanor.MemberDefaultCardSettingData
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import liveevent.LiveEventUtils
import logging.ErrorLogger

internal suspend fun setDefaultCardSuspendLambda(showErrors: Boolean, viewModel: CardManagerViewModel, defaultCardCode: String) {
    try {
        viewModel.getCardEvent().postValue(ProgressBarEvent(true))
        val repo = viewModel.repository
        val setDefaultMemberCardResult = repo.setDefaultMemberCard(defaultCardCode)
        when (setDefaultMemberCardResult.returnCode) {
            MemberDefaultCardSettingData.ReturnCode.API0001 -> {
                LiveEventUtils.call(viewModel.formEvent)
                // The selection is updated only after a successful API0001 result, so a failed
                // call leaves the previous selection in place.
                repo.setCurrentSelectedMemberCardCode(defaultCardCode)
            }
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
