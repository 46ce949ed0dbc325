package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.Observer
import app.launch.StringIds
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import dialog.AlertDialogHelper2

/** A call of the verify-code screen failed: its message, or that the process was interrupted. */
class FacebookLoginObserver(private val fragment: VerifyCodeFragment) : Observer<ShowErrorMessageEvent> {
    override fun onChanged(value: ShowErrorMessageEvent) {
        AlertDialogHelper2.show(fragment.requireContext(), message = value.message ?: fragment.getString(StringIds.forget_member_card_proccess_interrupt))
    }
}
