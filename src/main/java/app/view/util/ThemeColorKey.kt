package app.view.util

/** The keys of the shop theme's colours that views look up by name in ThemeManager. */
enum class ThemeColorKey {
    keyWordTagTextColor,
}
