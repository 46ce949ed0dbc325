/*
 * Builds each row in code and keeps the member's coupons in three blocks laid out by setItems:
 * usable, then used, then expired. setItems also records the usable and used counts, and
 * onBindViewHolder uses only those counts and the position to choose each row's label and whether
 * its use button shows. The list must therefore only change through setItems. A tap on a use
 * button passes the row's position to presenter, which is read at click time.
 */
package couponadapter

import ab.CouponApi
import ab.CouponListPresenter
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.data.model.cytero.v2.MemberCoupon
import x4.DateFormatter

/**
 * The member's coupons, one row each with its name and dates: those still to use first, each with a
 * button that uses it, then the used and the expired ones apart, each marked so.
 */
class MyCouponAdapter(private val context: Context?) : RecyclerView.Adapter<MyCouponAdapter.Holder>(), CouponApi {
    class Holder(view: LinearLayout, val nameView: TextView, val dateView: TextView, val useButton: Button) : RecyclerView.ViewHolder(view)

    private val items = ArrayList<MemberCoupon>()
    private var usableCount = 0
    private var usedCount = 0
    var presenter: CouponListPresenter? = null

    fun setItems(coupons: List<MemberCoupon>) {
        val now = System.currentTimeMillis()
        // A coupon with no coupon or no end date counts as ending at 0, so it is expired. Expiry
        // is checked before use, so a used coupon past its end goes with the expired ones.
        val (expired, held) = coupons.partition { (it.coupon?.endDateTime ?: 0L) < now }
        val (used, usable) = held.partition { it.isUsed }
        usableCount = usable.size
        usedCount = used.size
        items.clear()
        // The order must match the counts. For example, 2 usable, 1 used and 3 expired give
        // positions 0–1 usable, 2 used and 3–5 expired.
        items.addAll(usable + used + expired)
        notifyDataSetChanged()
    }

    override fun getCoupon(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val ctx = context ?: parent.context
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        val holder = Holder(row, TextView(ctx), TextView(ctx), Button(ctx).apply { setText(R.string.coupon_detail_use_button) })
        row.addView(holder.nameView)
        row.addView(holder.dateView)
        row.addView(holder.useButton)
        // The position is read when the button is tapped, so a reused holder reports its current
        // row.
        holder.useButton.setOnClickListener { presenter?.useCoupon(it.context, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val coupon = items[position].coupon
        val state = when {
            position < usableCount -> ""
            position < usableCount + usedCount -> holder.itemView.context.getString(R.string.my_coupon_used_title) + " "
            else -> holder.itemView.context.getString(R.string.my_coupon_expired_title) + " "
        }
        holder.nameView.text = coupon?.name.orEmpty()
        holder.dateView.text = state + DateFormatter(coupon?.startDateTime ?: 0L) + " - " + DateFormatter(coupon?.endDateTime ?: 0L)
        // GONE rather than INVISIBLE, so used and expired rows leave no space for the button.
        holder.useButton.visibility = if (position < usableCount) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun getItemCount() = items.size
}
