/*
 * Mutable holder for a PageType stock, a count and a label.
 */
package app.storestock.state

import app.pagetype.PageType

class StoreStockState {
    @JvmField var stock: PageType? = null
    @JvmField var count: Int = 0
    @JvmField var label: String? = null
}
