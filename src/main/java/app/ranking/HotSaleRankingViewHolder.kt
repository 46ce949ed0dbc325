/*
 * RecyclerView holder for a hot-sale ranking row that carries an Int click callback, a
 * ViewModelStoreOwner and a LifecycleOwner. Its product card, ranking text and rank image are
 * found by id inside itemView through viewLazy delegates, and rank starts at 0.
 */
package app.ranking

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.viewLazy

class HotSaleRankingViewHolder(
    itemView: View,
    val onItemClick: (Int) -> Unit,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(itemView) {
    private
    val productCard by
    viewLazy<View>(
        R.id.hot_sale_ranking_product_card, itemView
    )
    private
    val rankingText by
    viewLazy<View>(
        R.id.hot_sale_item_ranking_text, itemView
    )
    private
    val rankImage by
    viewLazy<View>(
        R.id.hot_sale_rank_img, itemView
    )

    var rank = 0
}
