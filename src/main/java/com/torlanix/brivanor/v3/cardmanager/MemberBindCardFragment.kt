package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MemberBindCardBinding
import com.torlanix.R

/** Screen where a member types the code of a physical member card to bind it, opened through its route. */
class MemberBindCardFragment : Fragment() {
    lateinit var binding: MemberBindCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberBindCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Shows the empty-code error when [isEmpty], otherwise the wrong-length error. */
    fun showErrors(isEmpty: Boolean) {
        binding.cardCodeError.text = getString(if (isEmpty) R.string.member_bind_card_code_empty else R.string.member_bind_card_code_length_error)
        binding.cardCodeError.visibility = View.VISIBLE
    }
}
