/*
 * Draws one related-works card: a cropped cover image, a video badge over its top-right corner
 * when data.isVideo is set, then title, subtitle and price lines. The whole white card is tappable
 * and passes data to onClick, which defaults to NoOpClickHandler, ignoring the tap. The image
 * address comes from BarcodeScannerViewModel.imageUrl with FacebookLoginObserver.S, passed through
 * TextUtils2.resolve before Coil loads it.
 */
package ixrorix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.launch.DrawableIds
import app.ui.ixrorix.BarcodeScannerViewModel
import app.util.TextUtils2
import coil.compose.AsyncImage
import coil.request.ImageRequest
import model.FacebookLoginObserver
import model.StaffBoardData
import res.ColorRes
import ui.clickable
import ui.textSize

@Composable
fun IxroRixRelatedWorksView(
    data: StaffBoardData,
    onClick: (StaffBoardData) -> Unit = NoOpClickHandler,
) {
    // Context is read once here so the subtitle and price colors can be resolved from ColorRes
    // through getColor.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .clickable(true) { onClick(data)},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(

            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the fixed 140 dp width and cuts off any overflow; heightIn sets only a
            // 186 dp minimum, with no maximum.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(TextUtils2.resolve(BarcodeScannerViewModel.imageUrl(data.imageUrl, FacebookLoginObserver.S)))
                    .build(),
                contentDescription = "image description",
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(140.dp)
                    .heightIn(min = 186.dp)
            )
            // The badge sits in the same Box as the image and is aligned to its top-end corner, so
            // it overlays the picture rather than taking its own space.
            if (data.isVideo) {
                Image(
                    painter = painterResource(id = DrawableIds.ic_staff_board_video),
                    contentDescription = "video icon",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .align(alignment = Alignment.TopEnd)
                        .padding(start = 0.dp, top = 0.dp, end = 3.dp, bottom = 3.dp)
                )
            }
        }
        // Separates the image from the text block by 8 dp.
        Spacer(modifier = Modifier.height(8.dp))
        // The text column is fixed at 140 dp to match the image width, so long text ellipsizes at
        // the image edge instead of widening the card.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.width(140.dp)
        ) {
            // Each of the three lines stays on one line with no wrapping and is cut with an
            // ellipsis; only the title uses weight 500 and plain black.
            Text(
                text = data.title,
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 3.dp),
                color = Color.Black,
                fontSize = textSize(12.dp),
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight(500),
                softWrap = false,
                maxLines = 1
            )

            Text(
                text = data.subtitle,
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 3.dp),
                fontWeight = FontWeight(400),
                color = Color(context.getColor(ColorRes.cms_color_black)),
                fontSize = textSize(12.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // Price has no bottom padding because it is the last line of the card.
            Text(
                text = data.price,
                modifier = Modifier.fillMaxWidth(),
                color = Color(context.getColor(ColorRes.cms_color_black)),
                fontSize = textSize(12.dp),
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight(400),
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
