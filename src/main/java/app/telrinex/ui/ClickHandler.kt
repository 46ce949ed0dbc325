/*
 * One click listener class serves two screens, chosen by type. Type 0 opens
 * ShopInformationTabFragment on its customer-service tab from a StatusPanelController. Any other
 * type returns the redirect URL to the caller of a WalletWelcomeActivity and closes that activity.
 */
package app.telrinex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torlanix.shopinformation.ShopInformationTabFragment
import com.torlanix.wallet.WalletWelcomeActivity
import lo.FragmentIntentBuilder

class ClickHandler(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // target is cast according to type without a check, so type and target must be passed
            // as a matching pair or the click throws.
            0 -> (target as StatusPanelController).run {
                FragmentIntentBuilder.from(ShopInformationTabFragment::class.java).apply {
                    arguments = Bundle().apply {
                        putString("shop_information_default_tab", "shop_information_type_customer_service")
                    }
                }.start(activity)
            }
            else -> (target as WalletWelcomeActivity).run {
                // The result is set before finish() so the caller receives REDIRECT_URL.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("REDIRECT_URL", args.redirectUrl)
                })
                finish()
            }
        }
    }
}
