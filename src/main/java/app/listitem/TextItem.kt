/*
 * A list item that carries a text string, with fixed view type 6.
 */
package app.listitem

class TextItem(val text: String) : ListItem<String> {
    override val type: Int
        get() = 6
}
