/*
 * A view holder whose init sets its promotion_type_title view to the shoppingcart_promotion_title
 * string once, when the holder is constructed, rather than each time an item is bound.
 */
package promotion2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.resources.IdRes2
import app.resources.StringResources
import app.util.viewLazy
import com.torlanix.module.shoppingcart.ui.daldenex.BaseSalePageAdapter

class PromotionTitleHolder(itemView: View) : BaseSalePageAdapter.BaseSalePageViewHolder<PromotionTitleItem>(itemView) {

    init {
        val promotionTypeTitle: TextView by viewLazy(IdRes2.promotion_type_title, itemView)
        promotionTypeTitle.text =
                itemView.context.getString(StringResources.shoppingcart_promotion_title)
        // The font size is fixed at 15sp, replacing whatever size the layout declares.
        promotionTypeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }


}
