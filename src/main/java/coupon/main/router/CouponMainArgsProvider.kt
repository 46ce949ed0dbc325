/*
 * Builds a tab's route arguments from the tag of the current view model state. If no state is set,
 * for example after CouponRouteCallback resets it to null, it uses the fragment's initial state
 * tag.
 */
package coupon.main.router

import android.os.Bundle
import com.torlanix.module.coupon.ui.main.CouponMainFragment
import coupon.list.CouponListType

internal class CouponMainArgsProvider(
    private val tab: CouponListType,
    private val fragment: CouponMainFragment
) : () -> Bundle {

    override operator fun invoke(): Bundle = tab.createArgs(
        fragment.viewModel.stateLiveData.value?.tag ?: fragment.initialState.tag
    )
}
