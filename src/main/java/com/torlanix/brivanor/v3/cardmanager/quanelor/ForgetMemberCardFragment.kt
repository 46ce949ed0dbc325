package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.launch.StringIds
import app.quanelor.QuaneLorDismissAction
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

/** Screen for a member who forgot their member card, opened through its route. */
class ForgetMemberCardFragment : Fragment() {
    val viewModel: ForgetMemberCardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigateBackEvent.observe(this) {
            if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Shows the event's message (or the generic interruption message) in a one-button popup. */
    fun showErrorMessage(event: ShowErrorMessageEvent) = showErrorMessage(this, event)

    companion object {
        fun showErrorMessage(fragment: ForgetMemberCardFragment, event: ShowErrorMessageEvent) {
            val popup = NormalCustomPopup.newInstance(
                message = event.message ?: fragment.getString(StringIds.forget_member_card_proccess_interrupt)
            )
            popup.positiveClickAction = QuaneLorDismissAction(event, popup, fragment)
            popup.show(fragment.parentFragmentManager, "ForgetMemberCardErrorPopup")
        }
    }
}
