/*
 * Shows the progress bar while loading and sets it GONE otherwise.
 */
package app.invitecode.ui

import android.view.View
import android.widget.ProgressBar

class ProgressVisibilityBinder(private val progressBar: ProgressBar) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
