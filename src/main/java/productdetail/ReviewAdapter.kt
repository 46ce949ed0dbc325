package productdetail

import android.app.Activity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.product.view.ProductReviewItemViewHolder
import com.torlanix.product.ProductBaseAdapter

/**
 * The second screen's list: description, information, reviews and product cards, each row class
 * with its holder and, for some, what a tap on it does ([registerViewHolder]).
 */
class ReviewAdapter : ProductBaseAdapter() {
    /** The activity the list is on; its product cards bind their view models to it. */
    var hostActivity: Activity? = null
        set(value) {
            field = value
            viewModelStoreOwner = value as? ViewModelStoreOwner
        }

    /** The description's HTML, which the zoomed description shows too. */
    var htmlContent: String? = null

    fun registerViewHolder(itemClass: Class<*>, holderClass: Class<out RecyclerView.ViewHolder>, layoutId: Int, listener: Any? = null) =
        register(itemClass, holderClass, layoutId, listener)

    fun indexOf(itemClass: Class<*>): Int = positionOf(itemClass)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductReviewItemViewHolder)?.adapter = this
        super.onBindViewHolder(holder, position)
    }
}
