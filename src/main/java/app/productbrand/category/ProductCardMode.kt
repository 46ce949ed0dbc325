package app.productbrand.category

/** How the brand page lays out its product cards: two-column grid, one-per-row list, or one big card. */
enum class ProductCardMode { Grid, List, Big }
