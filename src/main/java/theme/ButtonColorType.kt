package theme

/** The colours of a themed button, by the key the theme names them with. */
enum class ButtonColorType { firstBtnBgColor, firstBtnTextColor, secondBtnBgColor, secondBtnTextColor }
