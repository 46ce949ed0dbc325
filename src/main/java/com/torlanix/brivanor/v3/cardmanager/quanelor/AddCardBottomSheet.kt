package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import brivanor.R

/** A wrong verify code: the field turns to its warning look and the invalid-code line shows until four digits are typed again. */
class AddCardBottomSheet(private val fragment: VerifyCodeFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.verifyCodeEditText.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_verify_field_warning)
        fragment.binding.invalidCodeView.visibility = View.VISIBLE
    }
}
