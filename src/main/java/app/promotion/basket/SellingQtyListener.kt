/*
 * Callback that receives a selling quantity value.
 */
package app.promotion.basket

public interface SellingQtyListener {
    public fun onSellingQty(sellingQty: Int)
}
