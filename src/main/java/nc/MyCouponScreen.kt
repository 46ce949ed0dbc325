/*
 * Two effects run the side work. One is keyed on the view model's init flag and one on its pending
 * offline-use event. The coupons are then regrouped by end time and use state on every
 * composition.
 */
package nc

import action.CouponAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coupon.main.CouponMainActions
import com.torlanix.R
import com.torlanix.data.model.cytero.v2.MemberCoupon
import coupon.collect.CollectActions
import navigator.CouponStoreNavigator
import offline.OfflineUseEvent
import x4.DateFormatter

/**
 * The member's collected coupons in the coupon centre, loaded the first time they are shown: the ones
 * still to use, each with a button that uses it, then the used and the expired ones apart under their
 * titles. Using a coupon opens its offline use page, or the shop's outer page for it; the filter button
 * above them opens the coupon filter's sheet.
 */
@Composable
fun MyCouponScreen(modifier: Modifier, handler: CouponMainActions, isRefreshing: Boolean, uiState: CollectActions) {
    val viewModel = handler.viewModel
    val context = LocalContext.current
    // Runs again whenever the init flag changes, and calls refresh only while the flag is still
    // false.
    LaunchedEffect(viewModel.initState.value) {
        if (!viewModel.initState.value) viewModel.refresh()
    }
    LaunchedEffect(viewModel.offlineUseEvent.value) {
        when (val event = viewModel.offlineUseEvent.value) {
            is OfflineUseEvent.OpenOfflineUse ->
                handler.startOfflineUse(event.couponId, event.couponSeqId, event.couponType, event.useCustomGiftId, event.verificationType)
            is OfflineUseEvent.OpenOuterUrl -> viewModel.repo.getCoupon(event.couponId, event.couponSeqId)?.offlineUseOuterUrl?.let {
                // Flags 0 and request code -1 make ExternalUrlRoute call startActivity rather than
                // startActivityForResult. Nothing opens when the coupon or its outer url is
                // missing.
                CouponStoreNavigator.externalUrlRoute(it, 0, android.content.Intent.ACTION_VIEW, -1).navigate(context, null)
            }
            null -> return@LaunchedEffect
        }
        // Resetting the event after it is handled lets the next non-null event change the key and
        // start the effect again. A null event returns before this line, so it is left as it is.
        viewModel.offlineUseEvent.value = null
    }
    // While any error is set, the hint replaces the filter button and the whole list.
    if (viewModel.errorState.value != null) {
        Text(stringResource(R.string.coupon_refresh_hint), modifier.padding(16.dp))
        return
    }
    val now = System.currentTimeMillis()
    // A missing end date counts as 0, so that coupon is always expired. Expiry is checked before
    // use, so a used coupon that has expired is listed under expired, not used.
    val (expired, held) = viewModel.coupons.value.partition { (it.coupon?.endDateTime ?: 0L) < now }
    val (used, usable) = held.partition { it.isUsed }
    Column(modifier) {
        TextButton(handler::openFilterDialog, Modifier.align(Alignment.End)) { Text(stringResource(R.string.coupon_filter_button)) }
        LazyColumn(Modifier.weight(1f), state = viewModel.listState) {
            items(usable) { coupon ->
                CouponRow(coupon) {
                    // A missing coupon id is sent as 0, and the button stays disabled while a
                    // refresh runs.
                    Button({ handler.onCouponAction(coupon.coupon?.id ?: 0L, coupon.couponSeqId, CouponAction.UseOffline) }, enabled = !isRefreshing) {
                        Text(stringResource(R.string.coupon_detail_use_button))
                    }
                }
            }
            // A group with no coupons gets no title row.
            for ((title, coupons) in listOf(R.string.my_coupon_used_title to used, R.string.my_coupon_expired_title to expired)) {
                if (coupons.isEmpty()) continue
                item { Text(stringResource(title), Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
                items(coupons) { CouponRow(it) {} }
            }
        }
    }
}

@Composable
private fun CouponRow(coupon: MemberCoupon, button: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(coupon.coupon?.name.orEmpty())
            Text(DateFormatter(coupon.coupon?.startDateTime ?: 0L).toString() + " - " + DateFormatter(coupon.coupon?.endDateTime ?: 0L).toString())
        }
        button()
    }
}
