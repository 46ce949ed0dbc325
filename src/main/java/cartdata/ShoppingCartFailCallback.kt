package cartdata

import errorhandling.ApiErrorReporter

/** Told a cart call failed: where, its code and the failure. */
fun interface ShoppingCartFailCallback {
    fun onFail(source: ApiErrorReporter.ErrorSource, code: String, error: Throwable?)
}
