package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The answer to the instalment offer: the member will open instalments with their bank. */
class ScratchCardFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        answer(this, R.string.open_instalment_accepted)
}

/** The answer to the instalment offer: the member declined it for now. */
class ScratchCardFragment2 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        answer(this, R.string.open_instalment_declined)
}

private fun answer(fragment: Fragment, text: Int): View = TextView(fragment.requireContext()).apply {
    setText(text)
    gravity = Gravity.CENTER
    setPadding(48, 48, 48, 48)
}
