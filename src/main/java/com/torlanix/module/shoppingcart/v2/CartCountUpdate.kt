package com.torlanix.module.shoppingcart.v2

import app.view.helper.ShoppingCartCountHelper

/** Refreshes the cart item count badge from the server. */
fun ShoppingCartCountHelper.update(callback: ShoppingCartCountHelper.CountCallback?) = refreshItemCount(callback)
