/*
 * Renders one coupon ticket as a rounded card. Its single row shows a time label beside the
 * ticket's action buttons. The expiry flag and DateRangeChecker decide whether the label is a red
 * countdown, built from CountdownHelper and the optional product's time state, or a date, and
 * formatTimeLabel picks the wording by redeem type. Each button wraps the caller's onAction in a
 * TicketActionLambda, so a click reports the ticket's start and end times with that item's action.
 */
package coupon.ticket

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import compose.util.AppStyles
import compose.util.ConfirmButton
import compose.util.OutlineButton
import na.AppStrings
import res.ColorRes
import couponres.CouponResString
import timer.CountdownHelper
import vr.c0_2
import util.DateRangeChecker
import model.CouponTicket
import model.ItemAction
import model.ItemStyle
import model.RedeemType
import java.util.Date

/**
 * onAction defaults to NoOpCallback, so clicks do nothing unless a handler is passed; a null
 * product makes the countdown end time 0L.
 */
@Composable
fun CouponTicketStub(
    modifier: Modifier = Modifier,
    data: CouponTicket,
    product: CouponProductView? = null,
    onAction: (startTime: Long, endTime: Long, action: ItemAction) -> Unit = NoOpCallback
) {
    val context = LocalContext.current
    // remember keeps one CountdownHelper instance across recompositions of this ticket instead of
    // building a new one on each pass.
    val countdownHelper = remember { CountdownHelper() }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color(AndroidColor.parseColor("#FCFCFC"))
    ) {
        //顶部票据
        run {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val info = data.info
                // An expired ticket never counts down; otherwise a countdown needs a non-null
                // getTime for which DateRangeChecker.isWithin(1, getTime) holds, and every other
                // case takes the date branch.
                val isCountdown = if (data.expired) {
                    false
                } else info.getTime != null && DateRangeChecker.isWithin(1, info.getTime)
                val color = if (isCountdown) {
                    colorResource(id = ColorRes.cms_color_regularRed)
                } else {
                    colorResource(id = ColorRes.cms_color_black_20)
                }
                val fontSize = AppStyles.fontSize(12.dp)
                var text = if (isCountdown) {
                    // With a product, its current timeState value converted to Long is the end
                    // time handed to CountdownHelper together with getTime.
                    val endTime = product?.let { product.timeState.value.toLong() } ?: 0L
                    val timeStr = countdownHelper.remaining(info.getTime, endTime)
                    // For example, a Take or Use ticket puts the remaining-time string into
                    // coupon_countdown, while an Exchange ticket puts it into
                    // coupon_redemption_countdown.
                    formatTimeLabel(context, timeStr, info.type, isCountdown = true)
                } else {
                    val dateFormat = context.getString(AppStrings.date_format_yyyy_mm_dd)
                    // The date label formats the millisecond getTime with the pattern read from
                    // date_format_yyyy_mm_dd.
                    val timeStr = DateRangeChecker.format(Date(info.getTime).time, dateFormat)
                    formatTimeLabel(context, timeStr, info.type, isCountdown = false)
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 5.dp),
                    color = color, fontSize = fontSize
                )
                //票据操作
                run {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // One button per entry returned by c0_2.l0(data.items); each gets its own
                        // TicketActionLambda bound to this ticket and that entry.
                        for (it in c0_2.l0(data.items)) {
                            val lambda = TicketActionLambda(onAction, data, it)
                            when (it.style) {
                                ItemStyle.Primary -> {
                                    ConfirmButton(
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        contentModifier = Modifier.padding(horizontal = 4.dp),
                                        text = it.text,
                                        textSize = AppStyles.fontSize(14.dp),
                                        onClick = lambda
                                    )
                                }

                                ItemStyle.Secondary -> {
                                    OutlineButton(
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        contentModifier = Modifier.padding(horizontal = 4.dp),
                                        text = it.text,
                                        textSize = AppStyles.fontSize(14.dp),
                                        onClick = lambda
                                    )
                                }

                                // Disable reuses ConfirmButton with white text on a fixed grey
                                // background and enabled = false, and passes no onClick, so this
                                // entry's action is not reported.
                                ItemStyle.Disable -> {
                                    ConfirmButton(
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        contentModifier = Modifier.padding(horizontal = 4.dp),
                                        text = it.text,
                                        textSize = AppStyles.fontSize(14.dp),
                                        textColor = colorResource(id = ColorRes.cms_color_white),
                                        backgroundColor = Color(AndroidColor.parseColor("#D8D8D8")),
                                        enabled = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Take and Use switch between the shared countdown string and their own end-time string, Exchange
 * uses the redemption countdown string whatever isCountdown says, and a null type yields an empty
 * label.
 */
fun formatTimeLabel(
    context: Context,
    time: String,
    type: RedeemType?,
    isCountdown: Boolean
): String {
    return when (type) {
        RedeemType.Take -> {
            if (isCountdown) {
                context.getString(CouponResString.coupon_countdown, time)
            } else {
                String.format(
                    context.getString(CouponResString.coupon_list_item_take_end_time),
                    time
                )
            }
        }

        RedeemType.Use -> {
            if (isCountdown) {
                context.getString(CouponResString.coupon_countdown, time)
            } else {
                String.format(
                    context.getString(CouponResString.coupon_list_item_use_end_time),
                    time
                )
            }
        }

        RedeemType.Exchange -> {
            String.format(context.getString(CouponResString.coupon_redemption_countdown), time)
        }

        null -> {
            ""
        }
    }
}
