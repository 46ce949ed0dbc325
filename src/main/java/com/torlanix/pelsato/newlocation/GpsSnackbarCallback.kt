package com.torlanix.pelsato.newlocation

import com.google.android.material.snackbar.Snackbar
import snackbars.SnackbarEvent

/** The store list's location alert: reported to the enclosing screen, and shown once per screen. */
class GpsSnackbarCallback(private val fragment: O2OLocationListFragment) : Snackbar.Callback() {
    override fun onShown(snackbar: Snackbar) {
        GpsAlertRecorder.getInstance().recordAlertShown(O2OLocationListFragment::class.java.simpleName)
        fragment.snackbarSubject?.onNext(SnackbarEvent(snackbar, true))
    }

    override fun onDismissed(snackbar: Snackbar, event: Int) {
        fragment.snackbarSubject?.onNext(SnackbarEvent(snackbar, false))
    }
}
