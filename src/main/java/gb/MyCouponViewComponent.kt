/*
 * A vertical layout with a hidden hint above a RecyclerView. The presenter calls showCoupons or
 * showError, which toggle the hint and push the list into the adapter given by setupAdapter.
 * Before setupAdapter, results only change the hint.
 */
package gb

import analytics.AnalyticsTracker
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.data.model.cytero.v2.MemberCoupon
import coupon.main.router.CouponMainViewModel
import couponadapter.MyCouponAdapter

/** The member's coupon list: the coupons its presenter loaded, or the refresh hint when they failed. */
class MyCouponViewComponent(context: Context) : LinearLayout(context), CouponDataSource {
    /** Tracks the screen the list is shown on. */
    class GaTracker {
        fun sendScreen(name: String) = AnalyticsTracker.getInstance().sendScreenView(name)
    }

    @JvmField val gaTracker = GaTracker()
    var viewModel: CouponMainViewModel? = null
    var presenter: MyCouponPresenter? = null
    private var adapter: MyCouponAdapter? = null
    private val hintView = TextView(context).apply { setText(R.string.coupon_refresh_hint); visibility = GONE }
    private val listView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        orientation = VERTICAL
        addView(hintView)
        // Full width; the height wraps the rows.
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setupAdapter(adapter: MyCouponAdapter) {
        this.adapter = adapter
        listView.adapter = adapter
    }

    override fun showCoupons(coupons: List<MemberCoupon>) {
        hintView.visibility = GONE
        // With no adapter set, the coupons are dropped.
        adapter?.setItems(coupons)
    }

    override fun showError(error: Throwable) {
        hintView.visibility = VISIBLE
        // The error itself is not shown; emptying the list keeps stale coupons from staying beside
        // the hint.
        adapter?.setItems(emptyList())
    }
}
