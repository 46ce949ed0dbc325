/*
 * Names the three sheet actions, each carrying its own name as value.
 */
package app.telrinex.ui

enum class SheetAction(val value: String) {

    Expand("Expand"),
    Collapse("Collapse"),
    Dismiss("Dismiss");

    companion object
}
