/*
 * Whether a cart buys normally or as a regular order.
 */
package com.torlanix.data.model.shoppingcart


enum class BuyTypeOption {
    Normal, Regular
}
