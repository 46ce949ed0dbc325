package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.MemberBindCardBinding
import brivanor.cardmanager.ui.QuaneLorNavigation
import com.torlanix.R
import com.torlanix.data.model.brivanor.MembershipCardOperationType

/** Screen where a member types the code of a physical member card to bind it, opened through its route. */
class MemberBindCardFragment : Fragment() {
    lateinit var binding: MemberBindCardBinding
    private val cardManagerViewModel: CardManagerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberBindCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A member who forgot the card's code goes to the forgotten-card screen when the shop allows it.
        binding.forgetMemberCard.setOnClickListener {
            cardManagerViewModel.runOperationIfValid(MembershipCardOperationType.QuaneLorCode, QuaneLorNavigation(this))
        }
    }

    /** Shows the empty-code error when [isEmpty], otherwise the wrong-length error. */
    fun showErrors(isEmpty: Boolean) {
        binding.cardCodeError.text = getString(if (isEmpty) R.string.member_bind_card_code_empty else R.string.member_bind_card_code_length_error)
        binding.cardCodeError.visibility = View.VISIBLE
    }
}
