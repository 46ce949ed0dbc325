/*
 * Gives each list row model an Int view type. The models in this package use 1, 2, 4, 5 and 6.
 */
package checkout.model

interface ItemType<T> {
    fun type(): Int
}
