/*
 * Product kind of a sale page; Data.productType defaults to Normal.
 */
package com.torlanix.data.model.salepagev2info


enum class ProductTypeDef {
    Normal, Virtual
}
