/*
 * Composable shown when a coupon list has nothing to display: a top-aligned, horizontally centred
 * column with an illustration, a title text and a confirm button. The caller supplies the layout
 * modifier and the click action. By default the button does nothing, because onClick falls back to
 * NoOpFunction0.
 */
package coupon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launch.DrawableIds
import compose.util.AppStyles
import compose.util.ConfirmButton
import res.ColorRes
import couponres.CouponResString

@Composable
fun CouponListEmptyView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpFunction0
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The fixed 160 dp width with ContentScale.Fit scales the drawable to keep its aspect
        // ratio inside that width. The 40 dp top padding pushes the whole block down from the
        // column's top edge.
        Image(
            painter = painterResource(DrawableIds.no_coupon),
            contentDescription = "CouponListEmptyView",
            modifier = Modifier
                .padding(top = 40.dp)
                .width(160.dp),
            contentScale = ContentScale.Fit
        )

        Text(
            text = stringResource(CouponResString.coupon_list_empty_title),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 4.dp),
            color = colorResource(ColorRes.cms_color_black),
            fontSize = AppStyles.dpToSp(15.dp)
        )

        // The button text size is converted from 15 dp through AppStyles.dpToSp, the same as the
        // title, so both texts share one size.
        ConfirmButton(
            buttonModifier = Modifier
                .padding(12.dp),
            textModifier = Modifier
                .padding(horizontal = 8.dp),
            text = stringResource(CouponResString.coupon_list_empty_go_to_collected_button),
            onClick = onClick,
            textSize = AppStyles.dpToSp(15.dp),
        )
    }
}
