package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.einvoice.listeners.FragmentClickListener
import app.wallet.ui.PaymentSendViewModel
import com.torlanix.R

/**
 * The wallet page that sends the member a payment code by SMS: its button asks [viewModel] for the
 * code (app.einvoice.listeners.FragmentClickListener's SMS branch) and a spinner shows while it
 * loads. The page that opens it hands in the view model built around its send use case.
 */
class PaymentSendFragment : Fragment() {
    internal lateinit var viewModel: PaymentSendViewModel<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val send = Button(context).apply {
            setText(R.string.forget_member_card_verify_code_by_sms)
            setOnClickListener(FragmentClickListener(this@PaymentSendFragment, 4))
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(send)
            addView(progress)
        }
    }
}
