package snackbars

import com.google.android.material.snackbar.Snackbar

/** A snackbar that was shown ([shown] true) or dismissed. */
data class SnackbarEvent(val snackbar: Snackbar, val shown: Boolean)
