package app.telrinex.ui

/** The status panel's action button. */
object ActionButtonState {
    /** The page the button opens and its label; the button shows only when both are given. */
    data class Item(val url: String, val label: String)
}
