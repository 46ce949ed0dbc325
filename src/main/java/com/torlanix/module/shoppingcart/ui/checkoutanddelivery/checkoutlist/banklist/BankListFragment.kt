/*
 * Lists, under a heading, the banks of the pay type passed in the "com.extra.shopinstallmentlist"
 * argument. The banks are looked up among the pay type channels held by the cart activity.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.banklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.resources.StringResources
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

/** The banks a pay type (its argument "com.extra.shopinstallmentlist") pays in instalments through, as the shop lists its channels. */
class BankListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val payType = arguments?.let { BundleCompat.getParcelable(it, "com.extra.shopinstallmentlist", DisplayPayType::class.java) }
        // The list is empty when the host is not the cart activity, its pay types have not loaded,
        // or no channel has the argument's pay type; the first matching channel wins.
        val banks = (activity as? ShoppingCartActivity)?.takeIf { it.isPayTypeLoaded }?.cartDataHolder?.payTypeChannels
            ?.firstOrNull { it.payType == payType?.payType }?.channelList.orEmpty()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(StringResources.shoppingcart_checkout_radio_banks) })
            banks.forEach { bank -> addView(TextView(context).apply { text = bank }) }
        }
    }
}
