package app.salepage.load

import com.torlanix.data.model.salepage.SalePageRegularOrder
import productinfo.ProductCardInfo

/** What a sale page's load pairs with its wrapper (SalePageWrapperPairMapper): its regular order, tags and card info. */
class CartTarget(
    @JvmField val regularOrder: SalePageRegularOrder?,
    @JvmField val tags: List<String>,
    @JvmField val cardInfo: ProductCardInfo,
)
