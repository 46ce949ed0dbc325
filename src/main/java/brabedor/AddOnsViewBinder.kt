/*
 * Rebinds a hosted card to a product: it releases any earlier binding first, then binds salePageId
 * with the given owners.
 */
package brabedor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import productcard.factory.ProductCardBinder
import productcard.ProductCardEntity

class AddOnsViewBinder(
    private val storeOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
    private val product: ProductCardEntity
) : (AddOnsProductCardView) -> Unit {
    override fun invoke(view: AddOnsProductCardView) {
        (view as? ProductCardBinder)?.let {
            it.release()
            // Views that are not a ProductCardBinder are left untouched; with a null storeOwner,
            // the card stays released and unbound.
            storeOwner?.let { storeOwner ->
                it.bind(
                    storeOwner,
                    lifecycleOwner,
                    product.salePageId
                )
            }
        }
    }
}
