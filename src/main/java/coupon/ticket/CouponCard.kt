/*
 * Builds a ticket-shaped coupon card with one ConstraintLayout. A clickable CouponTicket header
 * sits at the top. The DashDivider and CouponTicketStub are both pinned to the header's bottom
 * edge and share its horizontal bounds. Clicking the header reports the stub's brand id and coupon
 * code, while onCouponClick is passed on to the stub. When showBadge is set, a corner badge and a
 * small triangle are drawn last, so they overlap the header's top-left corner.
 */
package coupon.ticket

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coupon.model.CouponAction
import coupon.model.CouponTicketData
import coupon.model.StubInfo
import extension.clickableItem
import res.R

/**
 * 優惠券卡片畫面
 */
@Composable
internal fun CouponCard(
    modifier: Modifier = Modifier,
    couponTicketInfo: CouponTicketData,
    stubInfo: StubInfo,
    productView: CouponProductView? = null,
    onCouponClick: (brandId: Long, couponCode: Long, totalProduct: CouponAction) -> Unit = { _, _, _ -> },
    onStubClick: (brandId: Long, couponCode: Long) -> Unit = { _, _ -> }
) {
    ConstraintLayout(modifier = modifier) {
        val (background, triangle) = createRefs()
        val (header, divider, infoRow) = createRefs()

        CouponTicket(
            modifier = Modifier.constrainAs(header) {
                // The width spans from the 5dp start margin to the parent's end, so the header is
                // 5dp narrower than the card.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
                top.linkTo(parent.top, margin = 1.dp)
                start.linkTo(parent.start, margin = 5.dp)
                end.linkTo(parent.end)
            }.clickableItem(true) {
                // The header click reads its ids from stubInfo, not from couponTicketInfo.
                onStubClick(stubInfo.brandId, stubInfo.couponCode)
            },
            couponTicketInfo = couponTicketInfo
        )

        // The divider and the stub both link their tops to header.bottom, so the zero-height
        // divider lies along the stub's top edge.
        DashDivider(
            modifier = Modifier.constrainAs(divider) {
                width = Dimension.fillToConstraints
                top.linkTo(header.bottom)
                // The 7dp insets on each end shorten the divider by 14dp in total; for example, a
                // 300dp header gives a 286dp dash line.
                start.linkTo(header.start, margin = 7.dp)
                end.linkTo(header.end, margin = 7.dp)
            },
            color = colorResource(id = R.color.cms_color_black_865),
            strokeWidth = 1.dp,
            dashLength = 4.dp,
            gapLength = 4.dp
        )

        CouponTicketStub(
            modifier = Modifier.constrainAs(infoRow) {
                width = Dimension.fillToConstraints
                top.linkTo(header.bottom)
                start.linkTo(header.start)
                end.linkTo(header.end)
            },
            stubInfo = stubInfo,
            productView = productView,
            onCouponClick = onCouponClick
        )

        // 左上角標籤及其下方的三角形
        if (couponTicketInfo.showBadge) {
            // This is anchored to the parent's top-start with no margin, so it covers the 1dp top
            // and 5dp start gaps left around the header.
            Card(
                modifier = Modifier.constrainAs(background) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp, bottomEnd = 5.dp, bottomStart = 0.dp),
                backgroundColor = Color(AndroidColor.parseColor("#FFB800")),
                content = {}
            )
            // It hangs directly below the badge's left edge, next to its square bottom-start
            // corner.
            TriangleShape(
                modifier = Modifier.constrainAs(triangle) {
                    top.linkTo(background.bottom)
                    start.linkTo(background.start)
                },
                color = Color(AndroidColor.parseColor("#FFD66D")),
                width = 5.dp,
                height = 4.dp
            )
        }
    }
}

/**
 * 虛線分隔
 */
@Composable
internal fun DashDivider(
    modifier: Modifier = Modifier,
    color: Color,
    strokeWidth: Dp,
    dashLength: Dp,
    gapLength: Dp
) {
    // The height is zero, so the line at y = 0 is stroked about that axis and half of the stroke
    // width falls outside the canvas bounds.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(0.dp)
    ) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
        )
    }
}

/**
 * 三角形圖形
 */
@Composable
internal fun TriangleShape(
    modifier: Modifier = Modifier,
    color: Color,
    width: Dp,
    height: Dp
) {
    // Sizing the canvas to width by height makes the path corners below meet the canvas bounds
    // exactly.
    Canvas(modifier = modifier.size(width, height)) {
        // The corners are top-left, top-right and bottom-right, which gives a right angle at the
        // top-right; at 5 by 4 dp the slanted edge runs from the top-left down to the
        // bottom-right.
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(width.toPx(), 0f)
            lineTo(width.toPx(), height.toPx())
            close()
        }
        drawPath(path, color)
    }
}
