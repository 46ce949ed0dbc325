/*
 * Builds the history tab in code as a note above a list, and gets its view model through the
 * coupon component's history module. onCreate sets the view model up once per fragment.
 * onCreateView ties the adapter and the note to the view model's records and error. onResume then
 * starts a fetch whose outcome reaches both through those observers.
 */
package com.torlanix.module.coupon.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.di.AppComponentHolder
import app.coupon.di.CouponComponent
import app.coupon.di.CouponHistoryModule
import app.coupon.di.CouponHistoryParams
import com.torlanix.R
import coupon.history.list.CouponHistoryAdapter

/**
 * The coupon centre's history tab: the member's uses of coupons, newest first, as cards that open each
 * coupon as it was used; a note when there are none or when they can't be had. Loads on every resume.
 */
class CouponHistoryFragment : Fragment() {
    lateinit var viewModel: CouponHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = CouponHistoryParams()
        // The params carry the hosting activity and a fresh view model factory for the module's
        // provider.
        params.activity = requireActivity()
        params.adapterFactory = CouponHistoryViewModel.Factory()
        val component = (AppComponentHolder.component as CouponComponent).couponComponent
        // The instance the module's provider hands back is kept for the observers and every reload
        // below.
        viewModel = CouponHistoryModule(component, params.activity, params.dataSource, params.adapterFactory).historyViewModelProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val adapter = CouponHistoryAdapter(ctx)
        // These padding values are raw pixels, not dp.
        val note = TextView(ctx).apply { setPadding(48, 48, 48, 48) }
        val list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            this.adapter = adapter
        }
        // Observers are bound to the view's lifecycle, so a rebuilt view subscribes afresh and
        // gets the latest records at once.
        viewModel.records.observe(viewLifecycleOwner) {
            adapter.records = it
            // An empty list shows the empty note, and any non-empty list clears the note.
            note.text = if (it.isEmpty()) getString(R.string.coupon_history_empty) else ""
        }
        // A null error, which each success sets, leaves the note alone. A failure shows the
        // refresh hint while the last records stay in the list.
        viewModel.error.observe(viewLifecycleOwner) { if (it != null) note.text = getString(R.string.coupon_refresh_hint) }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(note)
            // -1 is MATCH_PARENT for both sides, so the list takes all the space below the note.
            addView(list, LinearLayout.LayoutParams(-1, -1))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so coming back to the tab always fetches
        // again.
        viewModel.load()
    }
}
