package vq

/** Told about each error the wallet reports (ErrorNotifier). */
fun interface ErrorListener {
    fun onError(throwable: Exception)
}
