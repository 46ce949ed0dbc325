package ui

import android.view.View
import com.garravio.sdk.wallet.ActivateSuccessFragment

/** The activation success page's exit button: on to the wallet's next screen. */
class ExitClickListener(private val fragment: ActivateSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.navigateToNextScreen()
}
