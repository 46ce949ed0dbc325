package com.torlanix.product

/** Opens the product's delivery (shipping) information for the first screen. */
interface ProductListener {
    fun openShippingInfo()
}
