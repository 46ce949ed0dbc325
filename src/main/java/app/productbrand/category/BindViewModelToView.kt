/*
 * Rebinds a product card view to the given store owner, lifecycle and sale page id.
 */
package app.productbrand.category

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import productcard.ProductCardEntity
import productcard.factory.ProductCardBinder

internal class BindViewModelToView(
    private val storeOwner: ViewModelStoreOwner?,
    private val lifecycleOwner: LifecycleOwner,
    private val item: ProductCardEntity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Views that are not card binders are skipped untouched.
        val binder = view as? ProductCardBinder ?: return
        // Release runs first, so a null store owner leaves the view unbound.
        binder.release()
        storeOwner?.let {
            binder.bind(
                it,
                lifecycleOwner,
                item.salePageId,
            )
        }
    }
}
