package com.torlanix.brivanor.barcode.einvoicecarrier

/** The carrier dialog, where the member updates their carrier code. */
typealias UpdateEInvoiceCarrierDialog = EInvoiceCarrierDialogFragment
