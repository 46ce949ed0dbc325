/*
 * Holds the arguments for a FilterSection call, so a filter section can be passed around as an
 * object and drawn later by invoking it inside composition.
 */
package coupon.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coupon.filter.model.CouponFilterOption

class FilterChipsContent(
    private val modifier: Modifier,
    private val text: String,
    private val options: List<CouponFilterOption>,
    private val onSelect: (CouponFilterOption) -> Unit
) {
    @Composable
    operator fun invoke() {
        FilterSection(
            modifier = modifier,
            title = text,
            options = options,
            onSelect = onSelect
        )
    }
}
