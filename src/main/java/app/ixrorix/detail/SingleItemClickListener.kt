package app.ixrorix.detail

import android.view.View
import ixrorix.ui.IxroRixProductCardView
import productcard.ProductCardEntity

/**
 * Notified when a single product item on the detail page is tapped.
 */
interface SingleItemClickListener {
    fun onSingleItemClick(productCardEntity: ProductCardEntity)

    /** A tapped card of the list: the product it shows. */
    fun onClickCMSView(view: View) = onSingleItemClick((view as IxroRixProductCardView).data)
}
