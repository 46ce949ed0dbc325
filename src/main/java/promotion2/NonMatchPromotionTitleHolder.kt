/*
 * A view holder whose init sets its promotion_type_title view to the
 * shoppingcart_promotion_non_match_v2 string once, when the holder is constructed, rather than
 * each time an item is bound.
 */
package promotion2

import android.view.View
import android.widget.TextView
import app.resources.IdRes2
import app.resources.StringResources
import app.util.viewLazy
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

class NonMatchPromotionTitleHolder(itemView: View)
    : BaseSalePageAdapter.BaseSalePageViewHolder<NonMatchPromotionTitleItem>(itemView) {

    init {
        val title: TextView by viewLazy(IdRes2.promotion_type_title, itemView)
        title.text = itemView.context.getString(
                StringResources.shoppingcart_promotion_non_match_v2
        )
    }
}
