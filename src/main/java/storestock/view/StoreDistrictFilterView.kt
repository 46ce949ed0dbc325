/*
 * Draws the two district menus as bordered rows. Each row shows its selected item's title in one
 * colour, or its placeholder string in a lighter one. A tap only reports CITY or AREA to the
 * caller, which decides what opens.
 */
package storestock.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launch.StringIds
import app.store.StoreDistrictItem
import app.store.StoreDistrictLevel
import app.store.StoreDistrictWrapper
import res.ColorRes

/**
 * The city menu and the area menu, each showing its chosen entry or its placeholder; a tap on one
 * reports its level. [isEnabled] gives square corners, as on the SKU chips and the query button.
 */
@Composable
fun StoreDistrictFilterView(
    storeDistrictInfo: StoreDistrictWrapper,
    isEnabled: Boolean,
    clickListener: (StoreDistrictLevel) -> Unit,
) {
    // 8 dp between the city row and the area row.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StoreDistrictMenu(storeDistrictInfo.cityList, StringIds.store_stock_select_city_placeholder, isEnabled) {
            clickListener(StoreDistrictLevel.CITY)
        }
        // The area row is drawn even when its list is empty; it then shows its placeholder.
        StoreDistrictMenu(storeDistrictInfo.areaOfCityList, StringIds.store_stock_select_area_placeholder, isEnabled) {
            clickListener(StoreDistrictLevel.AREA)
        }
    }
}

@Composable
private fun StoreDistrictMenu(items: List<StoreDistrictItem>, placeholder: Int, squareCorners: Boolean, onClick: () -> Unit) {
    // If several items are marked selected, only the first one's title is shown; with none marked,
    // chosen is null.
    val chosen = items.firstOrNull { it.isSelected }
    // The border comes before clickable and padding, so the 12 dp padding lies inside the border
    // and the whole bordered row takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(ColorRes.cms_color_black_350), RoundedCornerShape(if (squareCorners) 0.dp else 2.dp))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        // The one null check on chosen picks both the text and its colour, so they always agree.
        Text(
            text = chosen?.title ?: stringResource(placeholder),
            color = colorResource(if (chosen == null) ColorRes.cms_color_black_40 else ColorRes.cms_color_black_20),
        )
    }
}
