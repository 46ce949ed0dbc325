package app.promotion

import app.filter.FilterOptions

/**
 * The settings of a product list's section that a compose row of the list shows: whether the row
 * is a placeholder, its recommended products, and where its rows go among the list's products.
 */
class SectionConfig(
    val isPlaceholder: Boolean = false,
    val filterOptions: FilterOptions = FilterOptions(),
    val spanConfig: SpanConfig = SpanConfig(),
) {
    /** The row of the first placeholder ([offset], -1 for none) and the rows between later ones ([interval], -1 for none). */
    class SpanConfig(val offset: Int = -1, val interval: Int = -1)
}
