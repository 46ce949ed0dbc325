/*
 * Builds a card's display info from an entity. Visibility defaults to true when there is no
 * display config or the flag is unset, and the image is the first of multiple pictures, falling
 * back to the single picture.
 */
package productcard

class CardInfoMapper(private val viewModel: ProductCardComponentVM) : (ProductCardEntity) -> ProductCardComponentVM.CardInfo {
    override fun invoke(p1: ProductCardEntity): ProductCardComponentVM.CardInfo {
        val config = viewModel.cardDisplayConfig
        val visible = config?.isInfoVisible ?: true
        val title = p1.title
        val imageUrl = p1.multiplePicUrls?.takeIf { it.isNotEmpty() }?.get(0) ?: p1.singlePicUrl
        val price = p1.price
        return ProductCardComponentVM.CardInfo(visible, title, price, imageUrl)
    }
}
