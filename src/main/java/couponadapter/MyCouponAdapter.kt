package couponadapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import couponmodel.Coupon2

/** The member's coupons, one row per coupon showing its name. */
class MyCouponAdapter(private val context: Context?) : RecyclerView.Adapter<MyCouponAdapter.Holder>() {
    class Holder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    private val items = ArrayList<Coupon2>()

    fun setItems(coupons: List<Coupon2>) {
        items.clear()
        items.addAll(coupons)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context ?: parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameView.text = items[position].name
    }

    override fun getItemCount() = items.size
}
