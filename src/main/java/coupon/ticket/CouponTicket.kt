/*
 * Renders a coupon as a white card with rounded corners, using a ConstraintLayout that holds a
 * 90dp image at the start, a header row with tags across the top and up to four text lines below
 * it. The expand flag is worked out once from data.imageUrl and read by each constraint block.
 * That keeps the image, header row and text column in agreement on whether text starts after the
 * image or at the card's start. Each text slot goes through renderWhenNotBlank, so null or blank
 * fields emit nothing.
 */
package coupon.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import compose.util.chooseDimensionTo
import ec.CouponTicketData
import com.torlanix.R
import q.grayscale

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CouponTicket(modifier: Modifier = Modifier, data: CouponTicketData) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(size = 5.dp),
        backgroundColor = colorResource(id = R.color.cms_color_white)
    ) {
        val context = LocalContext.current
        // True only when imageUrl holds a non-whitespace character, so "  " gives false.
        val expand = !data.imageUrl.isBlank()
        ConstraintLayout {
            val (image, topRow, bottomColumn) = createRefs()
            val imageModifier = Modifier
                .size(90.dp)
                .constrainAs(image) {
                    // With an image it is centered vertically only; without one it is centered on
                    // both axes.
                    if (expand) {
                        centerVerticallyTo(parent)
                    } else {
                        centerTo(parent)
                    }
                    start.linkTo(parent.start)
                }
            // Prefix the scheme when the URL lacks it
            val backgroundImageUrl = data.imageUrl.let {
                if (it.startsWith("https:") || it.startsWith("http:")) it else "https:$it"
            }
            // The placeholder is the bg_default drawable passed through grayscale.
            chooseDimensionTo(
                backgroundImageUrl, modifier = imageModifier,
                placeholder = grayscale(ContextCompat.getDrawable(context, R.drawable.bg_default))
            )

            Row(
                modifier = Modifier.constrainAs(topRow) {
                    top.linkTo(parent.top)
                    if (expand) {
                        start.linkTo(image.end)
                    } else {
                        start.linkTo(parent.start)
                    }
                    end.linkTo(parent.end)
                    // fillToConstraints makes the row span exactly from its start link to the
                    // parent end, which gives the weighted FlowRow a bounded leftover width to
                    // claim.
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredWrapContent
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                data.headerText.renderWhenNotBlank {
                    Text(text = it)
                }
                // Weight 1 gives the tags all the width left after the header text, and End
                // arrangement right-aligns them, wrapping onto new lines when they don't fit.
                FlowRow(
                    modifier = Modifier.weight(weight = 1f),
                    horizontalArrangement = Arrangement.End,
                    verticalArrangement = Arrangement.Top
                ) {
                    data.tags.forEach {
                        CouponTag(Modifier.padding(horizontal = 4.dp, vertical = 3.dp), it)
                    }
                }
            }
            Column(modifier = Modifier.constrainAs(bottomColumn) {
                top.linkTo(topRow.bottom)
                if (expand) {
                    start.linkTo(image.end)
                } else {
                    start.linkTo(parent.start)
                }
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                // Filling vertically between the header row's bottom and the card's bottom gives
                // the text lines whatever height remains below the header.
                height = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.Top) {
                data.firstLine.renderWhenNotBlank {
                    Text(text = it)
                }
                data.secondLine.renderWhenNotBlank {
                    Text(text = it)
                }
                data.thirdLine.renderWhenNotBlank {
                    Text(text = it)
                }
                data.fourthLine.renderWhenNotBlank {
                    Text(text = it)
                }
            }
        }
    }
}

@Composable
fun String?.renderWhenNotBlank(rendered: @Composable (text: String) -> Unit) {
    // Null and whitespace-only strings are skipped, so "" or " " makes no call, while "A" invokes
    // rendered with "A".
    if (this != null && !this.isBlank()) {
        rendered.invoke(this)
    }
}
