/*
 * Binds coupon history records to CouponHistoryItemView cards. Setting records replaces the whole
 * list and redraws every card. Each bind fills one card's date, time, name and store text from a
 * single record. Every view holder's card gets its own CouponHistoryItemClickHandler that refers
 * back to this adapter.
 */
package coupon.history.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import coupon.history.CouponHistoryItemView
import coupon.history.data.CouponHistoryRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import x4.DateFormatter

/** The member's coupon history as cards: each use's date, time, coupon and store; a card opens the coupon as it was used. */
class CouponHistoryAdapter(@JvmField val context: Context) : RecyclerView.Adapter<CouponHistoryAdapter.Holder>() {
    class Holder(val view: CouponHistoryItemView) : RecyclerView.ViewHolder(view)

    var records: List<CouponHistoryRecord> = emptyList()
        set(value) {
            field = value
            /**
             * No diff is computed, so every card is redrawn. Without this call the list would go
             * on showing the old records.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CouponHistoryItemView(parent.context).apply { setOnCouponHistoryItemClickListener(CouponHistoryItemClickHandler(this@CouponHistoryAdapter)) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = records[position]
        with(holder.view) {
            // The whole record is kept on the reused card, not just the texts taken from it.
            couponData = record
            dateText.text = DateFormatter(record.usedDateTime).toString()
            // The time uses a 24-hour pattern in the device locale, so a use at 1:05 pm shows
            // 13:05. The day comes from DateFormatter.
            timeText.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(record.usedDateTime))
            couponNameText.text = record.couponName
            stateText.text = context.getString(R.string.coupon_history_used_at, record.storeName.orEmpty())
        }
    }
}
