/*
 * Shows the progress bar only for true; false and null both hide it with GONE, which also frees
 * its layout space.
 */
package com.garravio.sdk.wallet

import android.view.View
import android.widget.ProgressBar

class ProgressVisibilityUpdater(private val progressBar: ProgressBar) : (Boolean?) -> Unit {

  override fun invoke(visible: Boolean?) {
    progressBar.visibility = if (visible == true) View.VISIBLE else View.GONE
  }
}
