package com.torlanix.module.shoppingcart.service

/** The cart screen as its pages reach it: to reload after checkout, retry, or close a page. */
interface OnShoppingCartErrorListener {
    /** Reloads the cart; [message] says why. */
    fun onMessage(message: String)

    fun onRetry()

    fun onClose()
}
