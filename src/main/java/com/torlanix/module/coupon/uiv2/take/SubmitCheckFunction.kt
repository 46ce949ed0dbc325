/*
 * Asks for confirmation of the first selected store by name; with no selection, nothing happens.
 */
package com.torlanix.module.coupon.uiv2.take

internal class SubmitCheckFunction(
    private val viewModel: CouponStoreChooseViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.stores.firstOrNull { it.isSelected }?.let {
            viewModel.dialogState.value = CouponStoreChooseState.DoubleCheckState(it.name)
        }
    }
}
