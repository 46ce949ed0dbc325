/*
 * Binds a membership card code to the configured shop and reports the outcome to a
 * CardManagerViewModel only through posted events and a repository field. The suspend function
 * shows the progress bar, sends the request on the IO dispatcher, maps the return code to a result
 * event, and hides the progress bar on every path. The class holds the arguments so the call can
 * be launched as a suspend lambda taking a CoroutineScope.
 */
package brivanor.cardmanager.ui

import app.api2.bindMemberCardSuspend
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.MemberBindCardData
import com.torlanix.data.model.brivanor.MemberBindCardRequestBody
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import liveevent.LiveEventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun bindMemberCardCoroutine(
    viewModel: CardManagerViewModel,
    cardCode: String,
    showErrors: Boolean,
) {
    try {
        // Shown before the request; the finally block hides it again on success, failure and
        // cancellation alike.
        viewModel.cardEvent.postValue(
            ProgressBarEvent(shouldShow = true)
        )

        val req = MemberBindCardRequestBody(
            shopId = AppConfig2.shopId,
            membershipCardCode = cardCode
        )
        // Only the network call moves to the IO dispatcher; event posting continues on the
        // caller's context.
        val resp = withContext(Dispatchers.IO) {
            bindMemberCardSuspend(req)
        }

        when (resp.returnCode) {
            // The stored code is the one in the response data, not the argument. If the data or
            // its code is null, the toast event fires instead, and the state event fires either
            // way.
            MemberBindCardData.ReturnCode.API0001 -> {
                val card = resp.data
                val cardCode = card?.membershipCardCode
                if (cardCode != null) {
                    viewModel.repository.lastMessage = cardCode
                } else {
                    LiveEventUtils.call(viewModel.toastEvent)
                }
                LiveEventUtils.call(viewModel.stateEvent)
            }
            // Posts the same ShowBindCardFailPopup type that BindCardFailPopupHandler takes.
            MemberBindCardData.ReturnCode.API0002 -> {
                viewModel
                    .pendingEvent
                    .postValue(CardManagerStability.ShowBindCardFailPopup.instance)
            }
            else -> {
                viewModel.transferEvent.postValue(
                    ShowErrorMessageEvent()
                )
            }
        }
    } catch (exp: CancellationException) {
        // Rethrown so the coroutine ends cancelled instead of being caught by the Throwable branch
        // and shown as an error.
        throw exp
    } catch (exp: Throwable) {
        // The flag only controls logging; the error event is posted regardless.
        if (showErrors) {
            ErrorLogger.log(exp)
        }
        viewModel.transferEvent.postValue(
            ShowErrorMessageEvent()
        )
    } finally {
        viewModel.cardEvent.postValue(
            ProgressBarEvent(shouldShow = false)
        )
    }
}

/** The bind call as the bind page's action launches it in the view model's scope. */
internal class BindMemberCardCoroutine(
    private val showErrors: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val viewModel: CardManagerViewModel,
    private val cardCode: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = bindMemberCardCoroutine(viewModel, cardCode, showErrors)
}
