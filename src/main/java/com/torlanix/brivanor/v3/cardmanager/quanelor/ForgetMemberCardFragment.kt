/*
 * Drives the forgotten-card entry screen through a ForgetMemberCardViewModel that is scoped to the
 * activity, so the verify-code and bind screens share its state. Once the view exists, state
 * results go to QuaneLorStateHandler and the code-sent event goes to OpenVerifyCodeAction. Only
 * then does the enable check start, and its answer comes back on quaneLorStateEvent. Back
 * navigation is observed against the fragment itself, not its view.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.ForgetMemberCardBinding
import app.launch.StringIds
import app.quanelor.OpenVerifyCodeAction
import app.quanelor.QuaneLorDismissAction
import app.util.LinkHandler
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.nineyirouter.RouteFactory
import router.LoginRoutes

/**
 * Screen for a member who forgot their member card, opened through its route: once finding
 * forgotten cards is offered, its action sends the verify code and opens the verify-code page.
 */
class ForgetMemberCardFragment : Fragment() {
    val viewModel: ForgetMemberCardViewModel by activityViewModels()
    /**
     * The same instance as viewModel under a second name.
     */
    val quaneLorViewModel: ForgetMemberCardViewModel get() = viewModel
    val cardManagerViewModel: CardManagerViewModel by activityViewModels()
    lateinit var binding: ForgetMemberCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner in onCreate, so it works while the view is gone.
        // Only true goes back.
        viewModel.navigateBackEvent.observe(this) {
            if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ForgetMemberCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showState = QuaneLorStateHandler(this)
        val openVerifyCode = OpenVerifyCodeAction(this)
        viewModel.quaneLorStateEvent.observe(viewLifecycleOwner) { showState(it) }
        viewModel.verifyCodePageEvent.observe(viewLifecycleOwner) { openVerifyCode(it) }
        // The check toggles successEvent around the call. Any result other than the enable code,
        // and any exception, posts ApiError.
        viewModel.checkForgottenEnable()
    }

    /** Calls the shop's customer service number. */
    fun openCustomService() = LinkHandler(viewModel.data.contactInfo).handle(requireContext())

    /** Opens the login page. */
    fun openLoginPage() = RouteFactory.find(LoginRoutes.routingLoginMainFragment).navigate(requireContext(), null)

    /** Shows the event's message (or the generic interruption message) in a one-button popup. */
    fun showErrorMessage(event: ShowErrorMessageEvent) = showErrorMessage(this, event)

    companion object {
        // The message falls back to the generic interruption text when the event has none. The OK
        // action gets the event, the popup and the fragment.
        fun showErrorMessage(fragment: ForgetMemberCardFragment, event: ShowErrorMessageEvent) {
            val popup = NormalCustomPopup.newInstance(
                message = event.message ?: fragment.getString(StringIds.forget_member_card_proccess_interrupt)
            )
            popup.positiveClickAction = QuaneLorDismissAction(event, popup, fragment)
            // Shown on the parent's manager under a fixed tag.
            popup.show(fragment.parentFragmentManager, "ForgetMemberCardErrorPopup")
        }
    }
}
