/*
 * A single promotion row inflated into this ConstraintLayout. It shows a title and a detail
 * button, and the button runs a supplied callback through ClickAction mode 0.
 */
package shoppingcart.designatepromotion

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.util.viewLazy

internal class DesignatePromotionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Using this view as the root attaches the inflated children to it, so the lazy lookups below
     * find them here.
     */
    private val view = inflate(context,ShoppingCartLayoutIds.shoppingcart_designate_promotion_item_layout,this)
    private val title by viewLazy<TextView>(IdRes2.designate_promotion_item_title,view)
    private val detailButton by viewLazy<TextView>(IdRes2.designate_promotion_item_detail,view)
    fun setData(data: CreditCardPromotionItemWrapper) {
        title.text = data.title
        // An empty listener makes the title clickable, so taps on it are consumed and do nothing.
        title.setOnClickListener { }
    }

    fun setOnDetailClickListener(listener: () -> Unit) {
        detailButton.setOnClickListener(ClickAction(listener,0))
    }
}
