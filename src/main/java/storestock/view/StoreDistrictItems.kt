/*
 * Renders a picker list of store districts for one level, either city or area, under a centered
 * title with a close control. StoreDistrictItemGroup takes both its title and its list from
 * contentType and draws one StoreDistrictItem row per entry. A tap passes the level and the tapped
 * item to itemClick. Highlighting comes only from each item's isSelected, so the caller must
 * supply updated data for the selection to change.
 */
package storestock.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.StoreDistrictItem
import app.store.StoreDistrictLevel
import app.store.StoreDistrictWrapper
import app.launch.StringIds
import na.AppStrings
import res.ColorRes
import compose.util.appClickable
import compose.util.fontFamily
import compose.util.textSize

/**
 * One full-width row. The whole row is clickable, and its background is filled only when
 * isSelected is true; otherwise it stays transparent.
 */
@Composable
fun StoreDistrictItem(
    title: String, isSelected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .background(if (isSelected) colorResource(ColorRes.cms_color_black_94) else Color.Transparent)
        .clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            modifier = Modifier.padding(10.dp),
            color = colorResource(ColorRes.cms_color_black)
        )
    }
}

@Composable
fun StoreDistrictItemGroup(
    storeDistrictInfo: StoreDistrictWrapper,
    contentType: StoreDistrictLevel,
    itemClick: (StoreDistrictLevel, StoreDistrictItem) -> Unit,
    onClose: () -> Unit = {},
) {
    // Used as an expression, this when must cover every StoreDistrictLevel, so a new level needs a
    // branch both here and in the list choice below.
    val titleText = when (contentType) {
        StoreDistrictLevel.CITY -> stringResource(StringIds.store_stock_select_city_placeholder)
        StoreDistrictLevel.AREA -> stringResource(StringIds.store_stock_select_area_placeholder)
    }

    val itemList = when (contentType) {
        StoreDistrictLevel.CITY -> storeDistrictInfo.cityList
        StoreDistrictLevel.AREA -> storeDistrictInfo.areaOfCityList
    }

    // Remembered so the scroll position survives recomposition when the items or the selection
    // change.
    val listState = rememberLazyListState()

    Column(verticalArrangement = Arrangement.Top) {
        // The title fills the width and centers its text. The close text is laid over it at the
        // end edge, so the title stays centered on the whole width.
        Box(
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = titleText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = colorResource(ColorRes.cms_color_black),
                fontSize = textSize(16.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Drawn with fontFamily() instead of the default font; appClickable runs onClose on
            // tap.
            Text(
                text = stringResource(AppStrings.icon_common_close),
                modifier = Modifier
                    .padding(top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .appClickable(true) { onClose() },
                color = colorResource(ColorRes.cms_color_black),
                fontSize = textSize(16.dp),
                fontFamily = fontFamily(),
                fontWeight = FontWeight.Bold,
            )
        }
        // The minimum height keeps the sheet from collapsing when itemList is short or empty.
        LazyColumn(
            modifier = Modifier.defaultMinSize(minHeight = 180.dp), state = listState
        ) {
            // Rows are keyed by itemId so each keeps its identity when the list changes; itemIds
            // must be unique within the list, because LazyColumn rejects duplicate keys.
            items(
                itemList.size,
                key = { itemList[it].itemId },
                contentType = { null }
            ) { index ->
                val item = itemList[index]
                // The tap reports contentType with the item, so one callback can tell a city
                // choice from an area choice.
                StoreDistrictItem(title = item.title, isSelected = item.isSelected) {
                    itemClick(contentType, item)
                }
            }
        }
    }
}
