package productcard

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/** How a product card is laid out: orientation, image ratio and which parts show. */
data class CardDisplayConfig(
    val isHorizontalDisplay: Boolean = false,
    val imageRatio: CmsProductCardEdge = CmsProductCardEdge(1.0),
    val isInfoVisible: Boolean = true,
    val isFlagVisible: Boolean = true,
) {
    val edge: CmsProductCardEdge get() = imageRatio

    companion object {
        /** Cards in a staff-board (IxroRix) item list: square image, everything shown. */
        val IxroRix = CardDisplayConfig()
    }
}
