/*
 * The base for coupon list entries; each holds the integer view type its subclass passes in.
 */
package coupon.list

abstract class ListItem(
    val viewType: Int
)
