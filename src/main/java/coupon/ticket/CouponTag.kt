package coupon.ticket

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.util.AppColors

/** One tag of a coupon ticket's header: its [text] in the shop's colour, framed. */
@Composable
fun CouponTag(modifier: Modifier, text: String) {
    val color = AppColors.current.primary
    Text(
        text = text,
        color = color,
        fontSize = 11.sp,
        modifier = modifier.border(1.dp, color, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
    )
}
