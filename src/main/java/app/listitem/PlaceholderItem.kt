/*
 * A list item with view type 7 and a mutable value that starts as null.
 */
package app.listitem

class PlaceholderItem : ListItem<Any> {
    override val type = 7
    var value: Any? = null

}
