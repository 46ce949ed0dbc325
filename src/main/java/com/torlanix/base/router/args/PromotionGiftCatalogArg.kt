package com.torlanix.base.router.args

import android.os.Bundle

/** Route arguments of the promotion gift catalogue: the promotion id. */
data class PromotionGiftCatalogArg(val promotionId: Int) {
    fun toBundle() = Bundle().apply { putInt("promotionId", promotionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = bundle.run { PromotionGiftCatalogArg(getInt("promotionId")) }
    }
}
