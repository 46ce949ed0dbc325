package com.torlanix.module.coupon.ui.detail

import android.os.Bundle
import app.click.CouponDetailFragment
import app.click.CouponDetailPresenter
import app.click.NopLoggerFactory
import app.coupon.di.AppComponentHolder
import app.coupon.di.CouponComponent
import app.coupon.di.CouponUseFactory
import com.torlanix.activity.NyBaseActionBarActivity

/**
 * One coupon's detail ([ARG_COUPON_ID], at store [ARG_STORE_ID], opened from [ARG_FROM]): the coupon
 * graph builds the detail view and its presenter, which loads the coupon and takes, exchanges or
 * refunds it.
 */
class CouponDetailActivity : NyBaseActionBarActivity() {
    lateinit var fragment: CouponDetailFragment
    lateinit var presenter: CouponDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent?.extras ?: Bundle()
        val component = (AppComponentHolder.component as CouponComponent).couponComponent
        val graph = CouponUseFactory(component, NopLoggerFactory(), this, args.getLong(ARG_COUPON_ID), args.getLong(ARG_STORE_ID),
            args.getString(ARG_FROM) ?: FROM_OTHER)
        fragment = graph.serviceProvider.get()
        presenter = graph.viewModelProvider.get()
        fragment.presenter = presenter
        setContentView(fragment)
        presenter.clearState()
    }

    override fun onDestroy() {
        presenter.disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val ARG_COUPON_ID = "couponId"
        const val ARG_STORE_ID = "storeId"
        const val ARG_FROM = "from"
        const val FROM_OTHER = "arg_from_other"
    }
}
