package app.cart

/** The cart screen's [SendToCartCallback]. */
interface SendToCartFailCallback : SendToCartCallback
