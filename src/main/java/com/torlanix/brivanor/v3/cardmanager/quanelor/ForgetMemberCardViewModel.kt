package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State shared by the forgotten-member-card screens of one activity; tells the screens when to go back. */
class ForgetMemberCardViewModel : ViewModel() {
    private val _navigateBackEvent = MutableLiveData<Boolean>()
    val navigateBackEvent: LiveData<Boolean> = _navigateBackEvent

    fun navigateBack() = _navigateBackEvent.postValue(true)
}
