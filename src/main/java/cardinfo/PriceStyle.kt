package cardinfo

/** How a product card's main price is drawn: plain, or highlighted as a promotion price. */
enum class PriceStyle { Normal, Promotion }
