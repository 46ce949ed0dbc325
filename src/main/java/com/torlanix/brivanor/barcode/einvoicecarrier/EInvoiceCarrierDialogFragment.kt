package com.torlanix.brivanor.barcode.einvoicecarrier

import androidx.fragment.app.DialogFragment

/**
 * The member's e-invoice carrier dialog; its buttons report to [listener] and close it
 * (app.einvoice.listeners). What it shows belongs to the e-invoice job and is not written yet.
 */
class EInvoiceCarrierDialogFragment : DialogFragment() {
    var listener: Listener? = null

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
