/*
 * Lets a view scroll its chip row to a given index.
 */
package app.salepage.subcategory

interface ChipScrollListener {
    fun scrollToChip(position: Int)
}
