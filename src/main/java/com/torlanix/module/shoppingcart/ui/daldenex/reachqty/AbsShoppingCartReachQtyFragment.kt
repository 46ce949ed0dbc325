package com.torlanix.module.shoppingcart.ui.daldenex.reachqty

import android.content.Context
import androidx.fragment.app.Fragment
import cartdata.ShoppingCartStorage
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataActivity

/** A page over the cart screen that works on the screen's cart: [shoppingCartCache] holds it as JSON. */
abstract class AbsShoppingCartReachQtyFragment : Fragment() {
    lateinit var shoppingCartCache: ShoppingCartStorage

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shoppingCartCache = (requireActivity() as AbsShoppingCartDataActivity).cartStorage
    }
}
