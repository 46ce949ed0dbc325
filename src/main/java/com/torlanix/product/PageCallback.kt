package com.torlanix.product

/** What the product page's first screen asks of its page: to show the second screen, and that its list scrolled. */
interface PageCallback {
    fun showSecondPage()
    fun onListScrolled()
}
