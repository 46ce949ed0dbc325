package app.coupon.main

import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.cytero.v2.CouponVerificationType
import com.torlanix.data.model.cytero.v2.MemberCoupon
import kotlinx.coroutines.CoroutineScope
import offline.OfflineUseEvent

/**
 * Before an app-verified coupon is used: fetches the member's coupons again and opens the coupon's
 * offline use page only if the member still holds it unused; otherwise (with [refresh]) the list shows
 * what the server now holds. Loading ends either way.
 */
@Suppress("FunctionName")
fun VerifyAppCouponJob(
    refresh: Boolean,
    useCustomGiftId: Long?,
    coupon: MemberCoupon,
    viewModel: MyCouponViewModel,
    couponId: Long,
    couponSeqId: Long,
): suspend CoroutineScope.() -> Unit = {
    val held = runCatching { viewModel.repo.fetch(MyCouponViewModel.PAGE_SIZE, viewModel.selectedFilter).first }.getOrNull()
    viewModel.loadingState.value = false
    val current = held?.firstOrNull { it.coupon?.id == couponId && it.couponSeqId == couponSeqId }
    if (current != null && !current.isUsed) {
        viewModel.offlineUseEvent.value = OfflineUseEvent.OpenOfflineUse(
            couponId, couponSeqId, coupon.couponType ?: CouponType.All, useCustomGiftId, CouponVerificationType.App
        )
    } else if (refresh) {
        viewModel.refresh()
    }
}
