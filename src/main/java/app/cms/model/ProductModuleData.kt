package app.cms.model

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsProductInfo
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import productcard.ProductCardEntity

class ProductModuleData(

    val productInfo: CmsProductInfo?,
    val productCardEdge: CmsProductCardEdge,
    val title: CmsTitle,
    val product: List<ProductCardEntity>,

    val moduleKey: String,
    val cmsSpaceInfo: CmsSpaceInfo,

    val tracking: RecommendProductTrackingInfo,
    val copyRight: String,
    val enabled: Boolean,
) {
    constructor(
        productCardEdge: CmsProductCardEdge,
        title: CmsTitle,
        product: List<ProductCardEntity>,
        moduleKey: String,
        cmsSpaceInfo: CmsSpaceInfo
    ) : this(
        productInfo = null,
        productCardEdge = productCardEdge,
        title = title,
        product = product,
        moduleKey = moduleKey,
        cmsSpaceInfo = cmsSpaceInfo,
        tracking = RecommendProductTrackingInfo(),
        copyRight = "",
        enabled = true
    )
}
