/*
 * Holds a product card grid view together with the owners it needs for view models and lifecycle;
 * productCardPresenter starts null and is set by callers.
 */
package ui.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import detail.DetailViewHolder
import com.torlanix.productcard.view.ProductCardGridView
import detailmodel.InfoBasketProduct
import productcard.ProductCardEntity

class ProductCardViewHolder(
    itemView: ProductCardGridView,
    val viewModelOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner
) : DetailViewHolder<InfoBasketProduct>(itemView) {

    var productCardPresenter: ProductCardEntity? = null
}
