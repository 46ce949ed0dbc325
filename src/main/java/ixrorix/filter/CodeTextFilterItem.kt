/*
 * Filter item of type 6 whose data is its nullable text.
 */
package ixrorix.filter

class CodeTextFilterItem : FilterItem {
    var text: String? = null

    override val type: Int
        get() = 6

    override val data: Any?
        get() = text
}
