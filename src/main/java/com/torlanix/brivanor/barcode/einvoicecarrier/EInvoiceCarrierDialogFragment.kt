/*
 * Wires the carrier dialog's views to an UpdateEInvoiceCarrierViewModel built from the member id
 * in AppConfig2. When the view is created, it starts the carrier fetch and shows progress while
 * isLoading is true. The fetched code fills the input; a failed update shows an error in red, and
 * a successful one tells listener and closes. Clicks and focus changes are handled by listener
 * classes that receive this fragment.
 */
package com.torlanix.brivanor.barcode.einvoicecarrier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.einvoice.listeners.CarrierCodeFetchCoroutine
import app.einvoice.listeners.CarrierCodeFocusListener
import app.einvoice.listeners.ListClickListener
import app.einvoice.listeners.SubmitClickListener
import barcode.BarCodeHelper
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.launch
import res.ColorRes

/**
 * The member's e-invoice carrier dialog: loads the carrier code the member has, lets them enter a
 * new one and saves it (app.einvoice.listeners: submit, cancel, focus); it reports to [listener]
 * when the code is saved or the member cancels, and closes.
 */
class EInvoiceCarrierDialogFragment : DialogFragment() {
    var listener: Listener? = null
    /**
     * Set to true by showError when an error is shown.
     */
    var hasError = false
    /**
     * Bound in onViewCreated; calling showError before then throws.
     */
    lateinit var errorView: TextView
    /**
     * Built lazily on first use, which needs the fragment to be attached for requireContext.
     */
    val viewModel by viewModels<UpdateEInvoiceCarrierViewModel> {
        viewModelFactory {
            initializer {
                val helper = BarCodeHelper(requireContext())
                // A member id that is not a number gives 0.
                UpdateEInvoiceCarrierViewModel(app.einvoice.listeners.EInvoiceCarrierRepo(AppConfig2.getMemberId().toIntOrNull() ?: 0, helper))
            }
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Looked up on each call, so it throws if the view has not been created.
     */
    fun carrierInput(): EditText = requireView().requireViewById(R.id.e_invoice_carrier_input)

    fun showError(message: String) {
        hasError = true
        // The typed text turns red along with the error message.
        carrierInput().setTextColor(requireContext().getColor(ColorRes.cms_color_regularRed))
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.e_invoice_carrier_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.requireViewById(R.id.e_invoice_carrier_error)
        carrierInput().onFocusChangeListener = CarrierCodeFocusListener(this)
        view.requireViewById<View>(R.id.e_invoice_carrier_submit).setOnClickListener(SubmitClickListener(this, 0))
        view.requireViewById<View>(R.id.e_invoice_carrier_cancel).setOnClickListener(ListClickListener(this, 0))
        val progress = view.requireViewById<ProgressBar>(R.id.e_invoice_carrier_progress)
        // These observers follow the view's lifecycle, so they stop when the view is destroyed
        // while the view model lives on.
        viewModel.isLoading().observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.carrierCodeEvent.observe(viewLifecycleOwner) { carrierInput().setText(it) }
        viewModel.carrierCodeUpdateEvent.observe(viewLifecycleOwner) { result ->
            if (!result.success) {
                // A null or empty message from the result falls back to the generic error string.
                showError(result.message.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.set_e_invoice_carrier_error))
                return@observe
            }
            // The listener is notified before closing, so it runs while the fragment is still
            // attached.
            listener?.onConfirm()
            dismiss()
        }
        // Loading is marked before the fetch is launched, so the progress bar shows at once.
        viewModel.isLoading().value = true
        // The fetch runs in the view model's scope, so it outlives this view, and its result
        // reaches the view through the observed events.
        viewModel.viewModelScope.launch(block = CarrierCodeFetchCoroutine(true, viewModel))
    }

    /** Opened as a page (in the content holder) rather than as a dialog, closing it closes the page. */
    override fun dismiss() = if (showsDialog) super.dismiss() else requireActivity().finish()
}
