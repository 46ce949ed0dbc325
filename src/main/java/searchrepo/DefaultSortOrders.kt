package searchrepo

import productlist.SortOrder

/** The sort orders a search result offers, the default first. */
class DefaultSortOrders {
    fun getAll(): List<SortOrder> = SortOrder.values().toList()
}
