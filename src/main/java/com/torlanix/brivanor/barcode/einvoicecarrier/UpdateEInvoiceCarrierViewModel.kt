package com.torlanix.brivanor.barcode.einvoicecarrier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.einvoice.listeners.CarrierCodeUpdateResult
import app.einvoice.listeners.EInvoiceCarrierRepo

/** State of the carrier dialog: loading, the carrier code read from the server and the result of saving one. */
class UpdateEInvoiceCarrierViewModel(val repo: EInvoiceCarrierRepo) : ViewModel() {
    private val loading = MutableLiveData(false)
    val carrierCodeEvent = MutableLiveData<String>()
    val carrierCodeUpdateEvent = MutableLiveData<CarrierCodeUpdateResult>()

    fun isLoading(): MutableLiveData<Boolean> = loading
}
