package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.Observer
import quanelor.showSendResult

/** The voice call with the code was placed: both send buttons wait out the voice countdown. */
class VoiceResultObserver(private val fragment: VerifyCodeFragment) : Observer<ForgetMemberCardViewModel.QuaneLorResult> {
    override fun onChanged(value: ForgetMemberCardViewModel.QuaneLorResult) {
        if (value == ForgetMemberCardViewModel.QuaneLorResult.Enable) VerifyCodeFragment.startCountdown(fragment)
        else showSendResult(fragment, value)
    }
}
