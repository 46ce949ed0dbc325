package app.view.util

/** Names of the theme's colours that views ask for by name. */
enum class ThemeColorType { regularColor }
