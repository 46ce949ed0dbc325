/*
 * Orders ProductAttribute items by sortKey descending, so with sort keys 3 and 5 the 5 comes
 * first.
 */
package com.torlanix.product

import productinfo.ProductAttribute

class DescendingItemComparator<T> : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any) =
        compareValues((rhs as ProductAttribute).sortKey, (lhs as ProductAttribute).sortKey)
}
