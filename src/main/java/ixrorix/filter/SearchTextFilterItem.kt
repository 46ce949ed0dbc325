/*
 * Search filter item of type 7 exposing its nullable text as data.
 */
package ixrorix.filter

/**
 * Search text filter item.
 */
class SearchTextFilterItem : FilterItem {

    var text: String? = null

    override val type: Int
        get() = 7

    override val data: Any?
        get() = text
}
