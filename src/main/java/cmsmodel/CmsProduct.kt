package cmsmodel

import java.math.BigDecimal

/** A product a CMS module lists (the buy-again products of a member): its sale page, pictures, prices and selling state. */
data class CmsProduct(
    val salePageId: Int = 0,
    val productTitle: String? = null,
    val productSubTitle: String? = null,
    val productPicUrl: String? = null,
    val productPicList: List<String>? = null,
    val productPrice: BigDecimal? = null,
    val productOriginalPrice: BigDecimal? = null,
    val price: BigDecimal? = null,
    val productremaining: Int? = null,
    val sellingStartDateTime: Long = 0,
    val productTagsV2: String? = null,
    val soldOutIcon: String? = null,
    val kind: String? = null,
    val hiddenTitle: String? = null,
)
