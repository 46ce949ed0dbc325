package cardmodel

/** How tall a product card is drawn: Short for the narrow cards of a grid of more than two columns. */
enum class ItemSizeType { Short }
