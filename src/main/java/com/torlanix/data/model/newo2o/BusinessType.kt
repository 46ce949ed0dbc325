/*
 * Store business types matched by name; unknown values deserialize to null.
 */
package com.torlanix.data.model.newo2o


enum class BusinessType {
    Direct, Dealer
}
