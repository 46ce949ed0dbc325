package com.torlanix.product

/** A sale page load that failed, with the message (an error code) the page shows; null when it has none. */
data class SalePageErrorMessage(val message: String?)
