/*
 * Contract whose bind takes a product id with ViewModel store and lifecycle owners, plus an
 * argument-free release.
 */
package productcard.factory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface ProductCardBinder {
    fun bind(
        viewTreeViewModelOwner: ViewModelStoreOwner,
        viewTreeLifecycleOwner: LifecycleOwner,
        productId: Int,
    )
    fun release()
}
