package theme

/** Theme colours that screens look up by name. */
@Suppress("EnumEntryName")
enum class ColorRes { mainThemeColor }
