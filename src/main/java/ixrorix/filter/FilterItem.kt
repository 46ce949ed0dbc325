package ixrorix.filter

/**
 * A row of the search filter list: [type] picks the row layout, [data] is its current value.
 */
interface FilterItem {
    val type: Int
    val data: Any?
}
