/*
 * Holds three composable lambdas that emit nothing, so a slot filled with any of them stays blank.
 */
package coupon.compose

import androidx.compose.runtime.Composable

object CouponMainScreenComposables {

    val firstSlotContent: @Composable () -> Unit = {}

    val secondSlotContent: @Composable () -> Unit = {}

    val thirdSlotContent: @Composable () -> Unit = {}
}
