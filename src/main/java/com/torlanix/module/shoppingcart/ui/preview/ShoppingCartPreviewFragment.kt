/*
 * Loads the cart preview through the cart component's API helper once the view exists, and gets
 * the cart or an error back through this fragment's two callbacks. Each cart update rebuilds the
 * product count and one text row per cart line; an error becomes a toast. The next-step button
 * asks the host activity to load the full cart.
 */
package com.torlanix.module.shoppingcart.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cart.CartUpdateListener
import app.cart.ErrorCallback
import app.resources.ErrorMessageProvider
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import app.shoppingcart.di.ShoppingCartComponentProvider
import app.util.ToastHelperStatic
import cartcomponent.ShoppingCartComponentImpl
import cartloader.ShoppingCartLoader
import com.torlanix.R
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import errors.MemberZoneErrorCode
import m4.CompositeDisposableHelper

/**
 * The cart preview that the cart screen opens on while the web cart is on: the products of the
 * member's cart, and a button that goes on to the cart itself.
 */
class ShoppingCartPreviewFragment : Fragment(), CartUpdateListener, ErrorCallback {
    private val disposables = CompositeDisposableHelper()
    private lateinit var count: TextView
    private lateinit var products: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ShoppingCartLayoutIds.shoppingcart_preview_fragment, container, false).apply {
            count = requireViewById(R.id.product_count)
            products = requireViewById(R.id.shoppingcart_preview_product_list)
            // When the host is not a ShoppingCartLoader, the tap does nothing.
            requireViewById<View>(R.id.shoppingcart_next_step_button).setOnClickListener {
                (activity as? ShoppingCartLoader)?.loadCart()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (ShoppingCartComponentProvider.get() as ShoppingCartComponentImpl).shoppingCartApiHelper
            .loadCartPreview(requireContext(), disposables, this, this)
    }

    override fun onDestroyView() {
        // Cleared together with the view, matching the load started in onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCartUpdated(shoppingCart: ShoppingCartV4) {
        // Lines of all sale page groups are flattened; a cart with no data gives an empty list, so
        // the count shows 0 and the rows are removed.
        val items = shoppingCart.shoppingCartData?.salePageGroupList.orEmpty().flatMap { it.telreMex }
        // Counts units, not lines: lines with qty 2 and 3 give 5, and the rows read "A × 2" and "B
        // × 3".
        count.text = getString(StringResources.shopping_cart_preview_type_product_count, items.sumOf { it.qty })
        // Rows are rebuilt from scratch, so a repeated update replaces them instead of appending.
        products.removeAllViews()
        items.forEach { item ->
            val row = layoutInflater.inflate(ShoppingCartLayoutIds.shopping_cart_preview_product, products, false) as TextView
            row.text = "${item.title} × ${item.qty}"
            products.addView(row)
        }
    }

    override fun handleError(errorCode: MemberZoneErrorCode.ApiErrorInfo?, message: String?, error: Throwable?) {
        // The toast is skipped once the fragment is detached and has no activity.
        activity?.let { ToastHelperStatic.show(it, ErrorMessageProvider.getErrorMessage(errorCode, message)) }
    }
}
