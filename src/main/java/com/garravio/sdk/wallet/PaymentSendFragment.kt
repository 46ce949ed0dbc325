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
import app.wallet.ui.NavigationHelper
import app.wallet.ui.PaymentSendViewModel
import com.torlanix.R

/**
 * The wallet page that sends the member a payment code by SMS: its button asks [viewModel] for the
 * code (app.einvoice.listeners.FragmentClickListener's SMS branch), a spinner shows while it
 * loads and a refused sending shows its error dialog. The page that opens it hands in the view model built around its send use case.
 */
class PaymentSendFragment : Fragment() {
    internal lateinit var viewModel: PaymentSendViewModel<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Recreated by the system (rotation, process restore) the page has no view model handed in,
        // nor the use case to build one, so it closes instead of reading the unset one.
        if (!::viewModel.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return View(context)
        }
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val send = Button(context).apply {
            setText(R.string.forget_member_card_verify_code_by_sms)
            setOnClickListener(FragmentClickListener(this@PaymentSendFragment, 4))
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.dialogType.observe(viewLifecycleOwner) { NavigationHelper.showErrorDialog(requireActivity(), it.info, it.walletErrorCode) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(send)
            addView(progress)
        }
    }
}
