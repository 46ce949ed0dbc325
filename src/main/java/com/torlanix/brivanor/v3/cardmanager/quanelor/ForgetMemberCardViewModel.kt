package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.quanelor.BindForgottenMemberCardsResult
import app.quanelor.ShowErrorMessage
import app.quanelor.ShowProgressbar
import brivanor.cardmanager.ui.MemberCardManagerRepo

/**
 * State shared by the forgotten-member-card screens of one activity: the forgotten cards, the
 * progress bar, bind results and errors; tells the screens when to go back.
 */
class ForgetMemberCardViewModel(val memberCardManagerRepo: MemberCardManagerRepo? = null) : ViewModel() {
    enum class ViewStatus { Loading, Success, Error }

    enum class QuaneLorResult { Enable, ApiError, NoUnBindCard, OverVerifyCodeLimit, OnlyOnlineCard }

    private val _navigateBackEvent = MutableLiveData<Boolean>()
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
}
