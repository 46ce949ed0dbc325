/*
 * Fee type of a delivery; value returns the constant's name.
 */
package com.torlanix.data.model.shoppingcart.v4


enum class FeeTypeDef {
    WeightBilling;

    val value: String get() = name
}
