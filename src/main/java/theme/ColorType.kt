package theme

/** The theme's colour keys for plain texts. */
enum class ColorType { regularColor }
