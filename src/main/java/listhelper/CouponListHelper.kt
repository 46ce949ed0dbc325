package listhelper

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.torlanix.module.coupon.ui.list.CouponListView
import com.torlanix.module.coupon.ui.list.CouponListViewModel
import couponadapter.MyCouponAdapter

/**
 * Joins an older coupon list view to its view model while [activity] lives: the coupons load, fill
 * the adapter's rows and load again on a pull; a failed load empties the list and shows the hint.
 */
class CouponListHelper(val activity: Activity) {
    fun attach(view: CouponListView, viewModel: CouponListViewModel, adapter: MyCouponAdapter) {
        val owner = activity as LifecycleOwner
        view.listView.adapter = adapter
        view.refreshLayout.setOnRefreshListener(viewModel::load)
        viewModel.coupons.observe(owner) {
            view.refreshLayout.isRefreshing = false
            view.hintView.visibility = View.GONE
            adapter.setItems(it)
        }
        viewModel.error.observe(owner) {
            if (it != null) {
                view.refreshLayout.isRefreshing = false
                view.hintView.visibility = View.VISIBLE
                adapter.setItems(emptyList())
            }
        }
        viewModel.load()
    }
}
