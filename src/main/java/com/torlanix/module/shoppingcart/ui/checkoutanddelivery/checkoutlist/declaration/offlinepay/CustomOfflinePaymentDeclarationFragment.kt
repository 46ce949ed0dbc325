/*
 * Shows the shop's own offline payment declaration as two fixed texts, the description first and
 * the reminder hint below it. It reads no arguments or cart data, so every instance shows the same
 * content.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.StringResources

/** The shop's own offline payment: how it is paid, and what the member is to keep in mind. */
class CustomOfflinePaymentDeclarationFragment : Fragment() {
    /**
     * The view is built in code each time, with no layout to inflate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(StringResources.shopping_cart_custom_offline_pay_description) })
            addView(TextView(context).apply { text = getString(StringResources.shopping_cart_payment_description_info_custom_offline_pay_hint) })
        }
}
