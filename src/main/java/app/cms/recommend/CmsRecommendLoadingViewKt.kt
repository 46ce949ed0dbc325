/*
 * Draws a loading placeholder for a recommendation block: a full-width box painted with the
 * space's background colour, holding a column with a top spacer, an optional grid skeleton and a
 * bottom spacer. Only the Grid carousel style shows ProductGridLoading, so every other style
 * renders just the two spacers and the background.
 */
package app.cms.recommend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.cms.viewtype.CarouselStyle
import app.ui.ProductGridLoading
import app.ui.RecommendCustomUISetting

import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

@Composable
fun CmsRecommendLoadingView(
    borderMargin: Int,
    columnCount: Int,
    cmsSpaceInfo: CmsSpaceInfo,
    cmsTitle: CmsTitle,
    viewType: CarouselStyle,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color(android.graphics.Color.parseColor(cmsSpaceInfo.backgroundColor))),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
        ) {
            // A turned-on title fixes the top gap at 5 dp; otherwise paddingTop is used, so 12
            // gives 12 dp, and null falls back to 5 dp.
            Spacer(modifier = Modifier.height(if (cmsTitle.isTurnOn) 5.dp else (cmsSpaceInfo.paddingTop?.toFloat() ?: 5f).dp))
            if (viewType == CarouselStyle.Grid) {
                ProductGridLoading(
                    borderSpace = borderMargin,
                    gridCellNumber = columnCount,
                    recommendCustomUISetting = RecommendCustomUISetting(itemColumnCount = columnCount, backgroundColor = android.graphics.Color.parseColor(cmsSpaceInfo.backgroundColor)),
                )
            }
            // The bottom gap ignores the title flag, and a null paddingBottom gives 5 dp.
            Spacer(modifier = Modifier.height((cmsSpaceInfo.paddingBottom?.toFloat() ?: 5f).dp))
        }
    }
}
