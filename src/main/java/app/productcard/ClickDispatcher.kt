package app.productcard

import android.view.View
import cmsmodel.CmsProduct
import app.favorite.FavoriteData
import app.trace.coroutine.TraceSalePageViewHolder

/**
 * Shared click listener: type 0 forwards a product card click, any other type
 * forwards a trace item click together with its adapter position.
 */
class ClickDispatcher(
    private val type: Int,
    private val onItemClick: Any?,
    private val product: Any?

) : View.OnClickListener {
    /**
     * Casts are unchecked: type 0 needs a (CmsProduct) -> Unit and a CmsProduct, other types a
     * TraceSalePageViewHolder and FavoriteData.
     */
    override fun onClick(view: View?) {
        when (type) {
            // A null listener makes the click do nothing.
            0 -> (onItemClick as ((CmsProduct) -> Unit)?)?.invoke(product as CmsProduct)

            else -> (onItemClick as TraceSalePageViewHolder).onItemClick(
                product as FavoriteData,
                onItemClick.adapterPosition
            )
        }
    }
}
