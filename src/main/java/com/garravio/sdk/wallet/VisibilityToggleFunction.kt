/*
 * Shows the wrapped view for true and sets it to GONE for false or null.
 */
package com.garravio.sdk.wallet

import android.view.View

internal class VisibilityToggleFunction(
    private val view: View
) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
