/*
 * Receives the filter submitted from the coupon filter dialog. onSubmit casts target to
 * CouponMainActions, which is the object openFilterDialog passes. It stores the new filter in the
 * view model with updateFilter and only then calls refresh.
 */
package app.coupon.main

import callback.ErrorCallback
import coupon.filter.model.CouponFilterSubmitListener
import coupon.filter.model.SelectedCouponFilter
import app.error.ApiError

class FilterOptionCallback(val target: Any) : CouponFilterSubmitListener, ErrorCallback {
    override fun onError(apiErrorInfo: ApiError.ApiErrorInfo?, errorCode: String?, throwable: Throwable?) {
        val callback = this.target as Function3<ApiError.ApiErrorInfo?, String?, Throwable?, Unit>
        callback.invoke(apiErrorInfo, errorCode, throwable)
    }

    override fun onSubmit(option: SelectedCouponFilter) {
        val actions: CouponMainActions = this.target as CouponMainActions
        val viewModel = actions.viewModel
        viewModel.updateFilter(option)
        viewModel.refresh()
    }
}
