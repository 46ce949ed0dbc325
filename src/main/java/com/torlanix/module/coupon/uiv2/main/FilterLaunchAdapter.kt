/*
 * Adapts the filter submit callback to CouponFilterViewModel. It keeps no state and forwards the
 * selected filter, setting, default filter and listener to launchFilter unchanged and in the same
 * order.
 */
package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import coupon.filter.viewmodel.CouponFilterViewModel
import coupon.filter.model.CouponFilterSubmitListener
import coupon.filter.model.FilterSubmitCallback
import coupon.filter.model.SelectedCouponFilter

class FilterLaunchAdapter(val viewModel: CouponFilterViewModel) : FilterSubmitCallback {
    override fun onSubmit(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        listener: CouponFilterSubmitListener
    ) {
        viewModel.launchFilter(selectedFilter, setting, defaultFilter, listener)
    }
}
