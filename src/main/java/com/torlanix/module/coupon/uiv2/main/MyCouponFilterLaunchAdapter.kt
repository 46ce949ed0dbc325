package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import fc.CouponFilterViewModel
import hc.CouponFilterSubmitListener
import hc.FilterSubmitCallback
import hc.SelectedCouponFilter

/**
 * Same forwarding as the list adapter, used by the collected coupon screen.
 */
class MyCouponFilterLaunchAdapter(val viewModel: CouponFilterViewModel) : FilterSubmitCallback {
    override fun onSubmit(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        listener: CouponFilterSubmitListener
    ) {
        viewModel.launchFilter(selectedFilter, setting, defaultFilter, listener)
    }
}
