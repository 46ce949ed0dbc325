package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.getForgottenMembershipCards
import app.quanelor.BindForgottenMemberCardsResult
import app.quanelor.ShowErrorMessage
import app.quanelor.ShowProgressbar
import app.quanelor.StabilityMarkerC
import app.quanelor.bindForgottenCardsCoroutine
import app.quanelor.ForgottenCardItem
import brivanor.cardmanager.ui.MemberCardManagerRepo
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import logging.ErrorLogger

/**
 * State shared by the forgotten-member-card screens of one activity: the forgotten cards, the
 * progress bar, bind results and errors; tells the screens when to go back.
 */
class ForgetMemberCardViewModel(val memberCardManagerRepo: MemberCardManagerRepo) : ViewModel() {
    enum class ViewStatus { Loading, Success, Error }

    enum class QuaneLorResult { Enable, ApiError, NoUnBindCard, OverVerifyCodeLimit, OnlyOnlineCard }

    private val _navigateBackEvent = SingleLiveEvent<Boolean>()
    val navigateBackEvent: LiveData<Boolean> = _navigateBackEvent

    val _progressbarEvent = MutableLiveData<ShowProgressbar>()
    val _bindResultEvent = MutableLiveData<BindForgottenMemberCardsResult>()
    val _errorEvent = MutableLiveData<ShowErrorMessage>()
    val cardListState = MutableLiveData<QuaneLorState>()

    /** Whether the card manager's progress bar shows (the host activity follows it). */
    val successEvent = MutableLiveData<Boolean>()

    /** Asks the card manager to reload its cards after forgotten cards were bound. */
    val refreshEvent = MutableLiveData<Unit>()

    /** Asks the host to leave the forgotten-card flow. */
    val returnEvent = MutableLiveData<Unit>()

    fun navigateBack() = _navigateBackEvent.postValue(true)

    private val smsSendEvent = SingleLiveEvent<QuaneLorResult>()
    private val voiceEvent = SingleLiveEvent<QuaneLorResult>()
    private val errorMessageEvent = SingleLiveEvent<ShowErrorMessageEvent>()

    /** What sending the code again by SMS came to. */
    fun sendCodeEvent(): LiveData<QuaneLorResult> = smsSendEvent

    /** What asking for the code by voice call came to. */
    fun voiceSendEvent(): LiveData<QuaneLorResult> = voiceEvent

    /** A call of the verify-code screen failed: the error popup to show. */
    fun facebookLoginEvent(): LiveData<ShowErrorMessageEvent> = errorMessageEvent

    /** Set when the code typed was not the one sent. */
    val smsSendResult = lazy { SingleLiveEvent<Boolean>() }

    /** The member's unbound cards, found with the right code. */
    val registerStatus = lazy { SingleLiveEvent<List<ForgottenCardItem>>() }

    /** What the forgotten-card screen's checks came to (QuaneLorStateHandler shows it). */
    val quaneLorStateEvent = SingleLiveEvent<CyleTixActions>()

    /** The verify code was sent from the forgotten-card screen: the verify-code page opens. */
    val verifyCodePageEvent = SingleLiveEvent<StabilityMarkerC>()

    /** The shop's customer service contact, which the forgotten-card popups offer. */
    class ContactData(val contactInfo: String)

    val data: ContactData get() = ContactData(memberCardManagerRepo.companyPhoneName)

    /** The first card that the right verify code found. */
    var cardInfo = ForgottenCardItem("", "", "")

    /** Whether the shop offers finding forgotten cards: Enable lets the screen's action send the code. */
    fun checkForgottenEnable() = check {
        quaneLorStateEvent.value = CyleTixActions(
            if (memberCardManagerRepo.checkForgottenEnable() == "API0001") QuaneLorResult.Enable else QuaneLorResult.ApiError
        )
    }

    /** Sends the verify code by SMS; once it is sent, the verify-code page opens. */
    fun getRegisterStatus() = check {
        when (memberCardManagerRepo.sendSmsVerifyCode()) {
            "API0001" -> verifyCodePageEvent.value = StabilityMarkerC
            "API0002" -> quaneLorStateEvent.value = CyleTixActions(QuaneLorResult.OverVerifyCodeLimit)
            else -> quaneLorStateEvent.value = CyleTixActions(QuaneLorResult.ApiError)
        }
    }

    private fun check(call: suspend () -> Unit) {
        viewModelScope.launch {
            successEvent.value = true
            try {
                call()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                quaneLorStateEvent.value = CyleTixActions(QuaneLorResult.ApiError)
            } finally {
                successEvent.value = false
            }
        }
    }

    fun verifyCodeSend() = sendCode(smsSendEvent) { memberCardManagerRepo.sendSmsVerifyCode() }

    fun verifyCodeByVoice() = sendCode(voiceEvent) { memberCardManagerRepo.sendVoiceVerifyCode() }

    private fun sendCode(event: SingleLiveEvent<QuaneLorResult>, send: suspend () -> String?) {
        viewModelScope.launch {
            successEvent.value = true
            try {
                event.value = when (send()) {
                    "API0001" -> QuaneLorResult.Enable
                    "API0002" -> QuaneLorResult.OverVerifyCodeLimit
                    else -> QuaneLorResult.ApiError
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                errorMessageEvent.value = ShowErrorMessageEvent()
            } finally {
                successEvent.value = false
            }
        }
    }

    /** Checks [verifyCode]; the right one lists the member's unbound cards. */
    fun verifyCodeSubmit(verifyCode: String) {
        viewModelScope.launch {
            successEvent.value = true
            try {
                val found = withContext(Dispatchers.IO) {
                    getForgottenMembershipCards(ForgottenMembershipCardsRequestBody(AppConfig2.getShopId(), verifyCode))
                }
                if (found.returnCode != "API0001") {
                    smsSendResult.value.value = true
                } else {
                    val cards = found.data.orEmpty().map { ForgottenCardItem(it.code.orEmpty(), "", "") }
                    cards.firstOrNull()?.let { cardInfo = it }
                    cardListState.value = QuaneLorState(ViewStatus.Success, cards)
                    registerStatus.value.value = cards
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                errorMessageEvent.value = ShowErrorMessageEvent()
            } finally {
                successEvent.value = false
            }
        }
    }

    /** Binds the chosen forgotten cards to the member; the result tells how many were bound. */
    fun bindForgottenCards(cardNumbers: List<String>) {
        viewModelScope.launch { bindForgottenCardsCoroutine(false, this@ForgetMemberCardViewModel, cardNumbers, null) }
    }
}
