/*
 * Forwards each filter submission from the my-coupon screen to CouponFilterViewModel.launchFilter.
 * It passes the selected filter, filter setting, default filter and listener through unchanged and
 * keeps no state of its own.
 */
package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import coupon.filter.viewmodel.CouponFilterViewModel
import coupon.filter.model.CouponFilterSubmitListener
import coupon.filter.model.FilterSubmitCallback
import coupon.filter.model.SelectedCouponFilter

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
