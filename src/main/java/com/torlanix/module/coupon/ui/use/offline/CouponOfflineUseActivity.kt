/*
 * Screen that shows a coupon's in-store barcode. It builds its view model through a factory from
 * the route's coupon info and display data, plus a barcode helper. It observes four LiveData
 * values, each passed to its own handler object, and then asks the view model to load. The layout
 * is created lazily and set as the content view, and hideLoading reaches its progress bar through
 * the same instance. A companion helper shows a message whose button closes the screen.
 */
package com.torlanix.module.coupon.ui.use.offline

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import alert.AlertDialogHelper
import app.coupon.offline.BarcodeHandler
import app.coupon.offline.CouponOfflineUseDataHandler
import app.coupon.offline.CouponVerifiedInfoHandler
import app.coupon.offline.CouponVerifyErrorHandler
import app.coupon.offline.FinishActivityClickListener
import app.coupon.offline.OfflineBarcodeHelper
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.module.coupon.ui.use.offline.view.CouponOfflineUseLayout
import routerargs.navArgs

/** Screen for using a coupon in a store, opened through its route: the coupon's barcode for the counter to scan. */
class CouponOfflineUseActivity : NyBaseActionBarActivity() {
    val args: CouponOfflineUseActivityArgs by navArgs()
    /**
     * Built on first access, which is setContentView in onCreate; hideLoading later reads the same
     * instance.
     */
    val layout: Lazy<View> = lazy { CouponOfflineUseLayout(this) }
    lateinit var viewModel: CouponOfflineUseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout.value)
        // A factory is needed because the view model takes constructor arguments. The provider
        // returns the existing instance across configuration changes, so the arguments are used
        // only when it is first created.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CouponOfflineUseViewModel(args.info, args.displayData, OfflineBarcodeHelper(applicationContext)) as T
        })[CouponOfflineUseViewModel::class.java]
        viewModel.displayData.observe(this, Observer(CouponOfflineUseDataHandler(this)))
        // A null barcode is skipped, so the handler only ever receives a real value.
        viewModel.barcode.observe(this, Observer { it?.let(BarcodeHandler(this)) })
        viewModel.verifiedInfo.observe(this, Observer(CouponVerifiedInfoHandler(this)))
        viewModel.error.observe(this, Observer(CouponVerifyErrorHandler(this)))
        // Runs on every onCreate, so the code is also loaded again after a recreation.
        viewModel.refresh()
    }

    fun hideLoading() {
        (layout.value as CouponOfflineUseLayout).loading.visibility = View.GONE
    }

    companion object {
        /** A message after which the screen has nothing to show: its button closes the screen. */
        @JvmStatic
        fun showMessageDialog(activity: Activity, message: String) {
            // The cast throws if the given activity is not a CouponOfflineUseActivity.
            AlertDialogHelper.showMessage(activity, message, FinishActivityClickListener(activity as CouponOfflineUseActivity))
        }
    }
}
