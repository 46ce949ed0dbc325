package app.promotion

/** The card layout picked in a list's display-mode switch. */
enum class DisplayMode { LARGE, GRID, LIST }
