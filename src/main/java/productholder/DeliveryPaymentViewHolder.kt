package productholder

import android.view.View
import android.widget.TextView
import app.ui.holder.ItemViewHolder
import productitem.PayProfileElement
import productitem.ShippingInfoItem
import productscreen.ProductAdapter

/**
 * The delivery and payment row: how the product can be paid for and, when it ships free, its
 * shipping line, which a tap opens the shipping info from.
 */
class DeliveryPaymentViewHolder(itemView: View) : ItemViewHolder<PayProfileElement>(itemView) {
    private val payTypes: TextView = itemView.requireViewById(com.torlanix.R.id.product_delivery_pay_types)
    private val shipping: TextView = itemView.requireViewById(com.torlanix.R.id.product_delivery_shipping)

    override fun bind(element: PayProfileElement) {
        payTypes.text = itemView.context.getString(com.torlanix.R.string.product_delivery_payment, element.payProfileTypeList.joinToString(", "))
        val shippingInfo = ShippingInfoItem(element.freeShippingTag != null)
        shipping.text = element.freeShippingTag
        shipping.visibility = if (shippingInfo.clickable) View.VISIBLE else View.GONE
        shipping.setOnClickListener {
            (bindingAdapter as? ProductAdapter)?.shippingInfoListener?.onItemClick(bindingAdapterPosition, shippingInfo)
        }
    }
}
