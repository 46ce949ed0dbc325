/*
 * Two small helpers: one cancels the target and returns FinishResult.DEFAULT, and the other sets a
 * view's elevation to 1 through ViewCompat.
 */
package app.view.util

import android.view.View
import androidx.core.view.ViewCompat
import iu.LinePayFailureTarget
import ut.FinishResult

fun LinePayFailureTarget.finishAndGetDefault(): FinishResult {
    this.cancel()
    return FinishResult.DEFAULT
}

fun applyLowElevation(view: View) {
    ViewCompat.setElevation(
        view,
        1.0f
    )
}
