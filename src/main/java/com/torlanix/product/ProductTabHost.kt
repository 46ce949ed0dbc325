package com.torlanix.product

/** A product page that shows its second screen's tab [index] (0 detail, 1 information, 2 recommended) when asked. */
interface ProductTabHost {
    fun selectTab(index: Int)
}
