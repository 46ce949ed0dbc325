package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/** Screen binding a forgotten member card, opened through its route. */
class ForgottenMemberCardBindFragment : Fragment() {
    val viewModel: ForgetMemberCardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigateBackEvent.observe(this) {
            if (it == true) requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
