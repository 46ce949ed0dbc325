/*
 * Draws a staff board strip in Compose: a title above a horizontally scrolling row of fixed-width
 * work cards. Each card loads its picture with Coil from the URL that TextUtils2.toImageUrl builds
 * from the work's imageUrl. The staff name and brand name sit under the picture. A tap anywhere on
 * a card passes that card's StaffBoardData to callBack.
 */
package ixrorix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util.TextUtils2
import coil.compose.AsyncImage
import coil.request.ImageRequest
import compose.util.dpToSp
import model.StaffBoardData
import res.ColorRes

/** A staff board strip of a product page: its title over a row of works (picture, staff member, brand); a tap on a work goes to [callBack]. */
@Composable
fun IxroRix(title: String, content: List<StaffBoardData>, callBack: (StaffBoardData) -> Unit) {
    Column {
        // The size comes from dpToSp(18.dp), so the title is sized from a dp value rather than
        // given in sp directly.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = colorResource(ColorRes.cms_text_default_color),
            fontSize = dpToSp(18.dp),
        )
        // The 16.dp content padding lines the first card up with the title's horizontal padding,
        // and cards can still scroll into that padding. Cards are spaced 8.dp apart.
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each StaffBoardData in content becomes one card. LazyRow composes only the cards
            // near the visible area.
            items(content) { work ->
                Column(modifier = Modifier.width(140.dp).clickable { callBack(work) }) {
                    // The picture is 140 by 186 dp and matches the card's width. Crop fills that
                    // box. The staff name serves as the content description for accessibility.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(TextUtils2.toImageUrl(work.imageUrl)).build(),
                        contentDescription = work.staffName,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.width(140.dp).height(186.dp),
                    )
                    // Both text lines are cut to one line with an ellipsis, so a long name cannot
                    // make one card taller than the others.
                    Text(text = work.staffName, fontSize = dpToSp(12.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(text = work.brandName, fontSize = dpToSp(12.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
