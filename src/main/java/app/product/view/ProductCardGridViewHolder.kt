/*
 * Holds a product-card grid cell and connects its item view to a ViewModelStoreOwner and
 * LifecycleOwner. The owners arrive through the ViewLifecycleBinder setters, and bind stores the
 * element's span index. attach then passes all three to a ProductCardBinder item view. The setters
 * and bind must run before attach.
 */
package app.product.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.product.element.ProductCardElement
import app.ui.holder.ItemViewHolder
import com.torlanix.productcard.view.ProductCardGridView
import productcard.factory.ProductCardBinder

class ProductCardGridViewHolder(itemView: View) : ItemViewHolder<ProductCardElement>(itemView), ViewLifecycleBinder {
    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var spanIndex: Int = 0

    /**
     * Does nothing unless the item view is a ProductCardBinder.
     */
    override fun release() {
        (itemView as? ProductCardBinder)?.release()
    }

    /**
     * This is a no-op until both owners are set. It uses the spanIndex from the most recent bind,
     * which is 0 before any bind.
     */
    override fun attach() {
        viewModelStoreOwner?.let { viewModelStoreOwner ->
            lifecycleOwner?.let { lifecycleOwner ->
                (itemView as? ProductCardBinder)?.bind(viewModelStoreOwner, lifecycleOwner, spanIndex)
            }
        }
    }

    override fun setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
        this.viewModelStoreOwner = viewModelStoreOwner
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Besides storing spanIndex, this resets hotSalesCount to 0.0 by copying viewOption, but only
     * if the item view is a ProductCardGridView.
     */
    override fun bind(element: ProductCardElement) {
        spanIndex = element.spanIndex
        (itemView as? ProductCardGridView)?.run {
            this.viewOption = this.viewOption.copy(
                hotSalesCount = 0.0,
            )
        }
    }
}
