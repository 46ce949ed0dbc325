package com.torlanix.brivanor.barcode.einvoicecarrier

/** The carrier dialog, whose listener hears that the member finished (saved) or cancelled the update. */
typealias FinishedUpdateEInvoiceCarrierDialog = EInvoiceCarrierDialogFragment
