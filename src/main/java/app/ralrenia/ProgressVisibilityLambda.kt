/*
 * Maps a boolean to the progress bar's visibility: true shows it, false removes it from layout.
 */
package app.ralrenia

import android.view.View
import com.torlanix.views.ProgressBarView

internal class ProgressVisibilityLambda(private val view: ProgressBarView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.GONE
    }
}
