/*
 * Callbacks for the SKU quantity increase and decrease actions.
 */
package app.product.ui

/**
 * SKU 數量變更監聽器
 */
interface SkuQtyListener {
    fun onIncrease()
    fun onDecrease()
}
