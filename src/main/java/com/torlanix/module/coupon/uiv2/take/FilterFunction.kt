/*
 * Saves the filter text as the view model keyword, which SelectFunction reuses, then filters with
 * it.
 */
package com.torlanix.module.coupon.uiv2.take

internal class FilterFunction(
    private val viewModel: CouponStoreChooseViewModel
) : (String) -> Unit {
    override fun invoke(filterText: String) {
        viewModel.keyword = filterText
        viewModel.updateFilter(filterText = filterText)
    }
}
