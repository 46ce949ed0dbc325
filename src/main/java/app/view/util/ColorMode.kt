package app.view.util

/** The theme colours a view may take by name, as [ThemeManager] stores them ([ThemeColorType] names the same). */
enum class ColorMode { regularColor }
