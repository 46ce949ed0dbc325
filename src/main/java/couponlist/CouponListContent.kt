package couponlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.R
import coupon.collect.CollectActions
import coupon.list2.CouponMainStateHolder
import couponaction.CouponActionType
import x4.DateFormatter

/**
 * The shop's coupons in the coupon centre: each with its name and days of use, tapping it opens it,
 * and its button takes it while any is left. The list loads the first time it is shown; with no
 * coupons it shows [emptyContent], and a failed load shows the refresh hint.
 */
@Composable
fun CouponListContent(
    modifier: Modifier,
    controller: CouponMainStateHolder,
    isRefreshing: Boolean,
    actions: CollectActions,
    emptyContent: @Composable () -> Unit,
) {
    val viewModel = controller.viewModel
    LaunchedEffect(viewModel.initState.value) {
        if (!viewModel.initState.value) viewModel.reload()
    }
    val coupons = viewModel.filteredCoupons.value
    when {
        viewModel.errorState.value != null -> Text(stringResource(R.string.coupon_refresh_hint), modifier.padding(16.dp))
        viewModel.initState.value && coupons.isEmpty() -> emptyContent()
        else -> LazyColumn(modifier, state = controller.getListState()) {
            items(coupons, key = { it.coupon.id }) { entity ->
                val coupon = entity.coupon
                Row(
                    Modifier.fillMaxWidth().clickable { controller.onCouponSelected(coupon.id, 0L) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(coupon.name.orEmpty())
                        Text(DateFormatter(coupon.startDateTime).toString() + " - " + DateFormatter(coupon.endDateTime).toString())
                    }
                    Button({ controller.onCouponAction(coupon.id, 0L, CouponActionType.Take) }, enabled = entity.isAvailable && !isRefreshing) {
                        Text(stringResource(R.string.coupon_detail_take_button))
                    }
                }
            }
        }
    }
}
