/*
 * Supplies the card's edge and picture list. The edge falls back to CmsProductCardEdge(1.0) when
 * no config is set, and an empty multiple-picture list becomes a one-item list holding the single
 * picture.
 */
package productcard

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

class EdgeListMapper(private val viewModel: ProductCardComponentVM) : (ProductCardEntity) -> Pair<CmsProductCardEdge, List<String>> {
    override fun invoke(p1: ProductCardEntity): Pair<CmsProductCardEdge, List<String>> {
        val config = viewModel.cardDisplayConfig
        val edge = config?.edge ?: CmsProductCardEdge(1.0)
        val picList = if (p1.multiplePicUrls.isEmpty()) {
            listOf(p1.singlePicUrl)
        } else {
            p1.multiplePicUrls
        }
        return Pair(edge, picList)
    }
}
