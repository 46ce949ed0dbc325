package app.navigation

/** How a product list lays out its cards. */
enum class ViewMode {
    LARGE, GRID, LIST, PREMIUM_SINGLE_COLUMN;

    /** The names the display-mode switch's click listeners use: large cards, small cards (the grid), the list. */
    companion object {
        @JvmField val Large = LARGE
        @JvmField val Small = GRID
        @JvmField val List = LIST
    }
}
