/*
 * Callback that receives a single integer index from its caller.
 */
package app.promotion.basket

public interface IndexListener {
    fun onIndex(index: Int)
}
