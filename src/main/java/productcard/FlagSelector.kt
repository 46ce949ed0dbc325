/*
 * Reports whether the card's flag shows; this is true unless the display config sets it to false.
 */
package productcard

class FlagSelector(private val viewModel: ProductCardComponentVM) : (ProductCardEntity) -> Boolean {
    override fun invoke(p1: ProductCardEntity): Boolean {
        val config = viewModel.cardDisplayConfig
        return config?.isFlagVisible ?: true
    }
}
