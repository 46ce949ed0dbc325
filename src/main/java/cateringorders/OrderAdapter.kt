package cateringorders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsType
import cmsui.R
import com.google.gson.annotations.SerializedName

/** A catering reservation order, by its order id. */
class CateringOrder(@SerializedName("OrderId") val orderId: String)

/** The spacing of the orders' row: the same as the product cards' row. */
typealias OrderSpacingDecoration = app.productcard.GridSpacingDecoration

/** A catering reservation module's orders, one card each; a tapped card goes to [onItemClick]. */
class OrderAdapter : RecyclerView.Adapter<OrderAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var orders: List<CateringOrder> = emptyList()
    var onItemClick: ((CateringOrder) -> Unit)? = null
    var cmsType: CmsType = CmsType.MainPage

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.cms_catering_order_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = orders[position]
        holder.text.text = order.orderId
        holder.text.setOnClickListener { onItemClick?.invoke(order) }
    }
}
