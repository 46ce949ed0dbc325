package app.navigation

/** How a product list lays out its cards. */
enum class ViewMode { LARGE, GRID, LIST, PREMIUM_SINGLE_COLUMN }
