/*
 * A list item that carries a text string, with fixed view type 5.
 */
package app.listitem

class LabelItem(val text: String) : ListItem<String> {
    override val type: Int
        get() = 5
}
