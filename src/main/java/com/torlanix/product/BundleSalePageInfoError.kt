/*
 * Holds an optional display message describing a bundle sale page info error.
 */
package com.torlanix.product

data class BundleSalePageInfoError(val displayMessage: String? = null)
