package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.MemberBindCardBinding
import brivanor.cardmanager.ui.BindCardBackHandler
import brivanor.cardmanager.ui.BindCardFailPopupHandler
import brivanor.cardmanager.ui.CardClickHandler
import brivanor.cardmanager.ui.CardManagerStability
import brivanor.cardmanager.ui.QuaneLorNavigation
import com.torlanix.R
import com.torlanix.data.model.brivanor.MembershipCardOperationType

/**
 * Screen where a member types the code of a physical member card to bind it, opened through its route:
 * a bound card returns to the card list, a code the shop refuses shows the bind-failure popup.
 */
class MemberBindCardFragment : Fragment() {
    lateinit var binding: MemberBindCardBinding
    val viewModel: CardManagerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberBindCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A member who forgot the card's code goes to the forgotten-card screen when the shop allows it.
        binding.forgetMemberCard.setOnClickListener {
            viewModel.runOperationIfValid(MembershipCardOperationType.QuaneLorCode, QuaneLorNavigation(this))
        }
        viewModel.getOperationWrapper(MembershipCardOperationType.Binding)?.let {
            binding.bindCard.setOnClickListener(CardClickHandler(0, this, it))
        }
        viewModel.stateEvent.observe(viewLifecycleOwner) { BindCardBackHandler(this)(CardManagerStability.BackRequest) }
        viewModel.pendingEvent.observe(viewLifecycleOwner) { BindCardFailPopupHandler(this)(it as CardManagerStability.ShowBindCardFailPopup) }
    }

    /** Shows the empty-code error when [isEmpty], otherwise the wrong-length error. */
    fun showErrors(isEmpty: Boolean) {
        binding.cardCodeError.text = getString(if (isEmpty) R.string.member_bind_card_code_empty else R.string.member_bind_card_code_length_error)
        binding.cardCodeError.visibility = View.VISIBLE
    }
}
