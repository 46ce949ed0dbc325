package com.torlanix.module.shoppingcart.ui.daldenex.reachqty

import androidx.fragment.app.Fragment

/** The cart's reach-quantity promotion page. */
class ShoppingCartReachQtyFragment : Fragment()
