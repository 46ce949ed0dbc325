package com.torlanix.module.coupon.web

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.coupon.callbacks.ExchangeCouponClickListener
import app.coupon.callbacks.ReloadUrlClickListener
import com.google.gson.Gson
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.web.WebViewWithControlsFragment
import coupons.Coupon2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import logging.ErrorLogger

/**
 * The shop's page of the stores where a coupon can be used (its url in the "com.torlanix.extra.url"
 * argument, the coupon as JSON in "coupon"). The page hands the store the member picks to its
 * "CouponSelectStore" object's selectStore; once the member confirms, the coupon is exchanged at that
 * store (ExchangeCouponClickListener) and the result shows. A page that can't load offers to load it again.
 */
class CouponSelectStoreWebViewFragment : WebViewWithControlsFragment() {
    /** The member's key sent with coupon calls, and where their errors are logged. */
    class CyteRoRepository {
        val userKey: String get() = AppConfig2.getMemberId()
        val errorHandler = Consumer<Throwable> { ErrorLogger.log(it) }
    }

    /** What the page calls with the member's pick: [optionId] (how many of the coupon) and the store's code and name. */
    inner class StoreChoice {
        @JavascriptInterface
        fun selectStore(optionId: Int, locationCode: String, locationName: String) {
            activity?.runOnUiThread { confirm(optionId, locationCode, locationName) }
        }
    }

    val cyteRoRepository = CyteRoRepository()
    val disposables = CompositeDisposable()
    lateinit var coupon: Coupon2
    private var couponName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val src = Gson().fromJson(requireArguments().getString("coupon"), couponmodel.Coupon2::class.java)
        coupon = Coupon2(src.id, src.typeDef, src.endDate ?: TorlanixDate()).apply { hasCollected = src.isCollected }
        couponName = src.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getWebView()?.addJavascriptInterface(StoreChoice(), "CouponSelectStore")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createWebViewClient() = object : BaseWebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            hideLoading()
            AlertDialog.Builder(requireContext()).setMessage(R.string.network_error)
                .setPositiveButton(R.string.coupon_common_error_retry, ReloadUrlClickListener(this@CouponSelectStoreWebViewFragment))
                .setNegativeButton(R.string.cancel, null).show()
        }
    }

    fun confirm(optionId: Int, locationCode: String, locationName: String) {
        AlertDialog.Builder(requireContext()).setMessage(getString(R.string.coupon_select_store_confirm, couponName, locationName))
            .setPositiveButton(R.string.ok, ExchangeCouponClickListener(this, coupon.id, optionId, locationCode, locationName))
            .setNegativeButton(R.string.cancel, null).show()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
