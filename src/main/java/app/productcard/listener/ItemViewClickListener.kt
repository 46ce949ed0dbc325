/*
 * Callback reporting a tapped card's list position and its data.
 */
package app.productcard.listener

import cardmodel.ProductCardInfo

fun interface ItemViewClickListener {
    fun onItemClick(position: Int, info: ProductCardInfo)
}
