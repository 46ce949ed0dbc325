package app.productbrand.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launch.StringIds
import app.productbrand.category.state.BrandFilterState
import app.productbrand.category.state.CategoryTreeFilterState
import app.productbrand.category.state.CategoryTreeState
import com.torlanix.R
import com.torlanix.categorytree.multilayer.CategoryTreeItem
import compose.util.clickableAction
import compose.util.fontSize

/**
 * The brand page's filter row: the category the products are narrowed to, which opens the category
 * tree sheet, and the filter sheet's choices; [keyword], when given, is what the products are
 * searched by. The controls act only while [hasItems] or a choice is made.
 */
@Composable
fun ProductBrandFilterHeader(
    keyword: String,
    state: BrandFilterState,
    categoryState: CategoryTreeState,
    treeState: CategoryTreeFilterState,
    hasItems: () -> Boolean,
) {
    Column {
        if (keyword.isNotEmpty()) Text(text = keyword, modifier = Modifier.padding(horizontal = 16.dp), fontSize = 14.dp.fontSize())
        Row {
            val chosenName = rememberSaveable { mutableStateOf<String?>(null) }
            CategoryTreeComposable(treeState, hasItems() || treeState.selectedCategoryId.value != 0) { chosenName.value = it.name }()
            Text(text = chosenName.value.orEmpty(), modifier = Modifier.padding(vertical = 16.dp), fontSize = 14.dp.fontSize())
            ProductBrandFilterContent(stringResource(R.string.search_filter), state, state.selectedCount.value) { hasItems() || state.selectedCount.value > 0 }()
        }
    }
}

/** The filter sheet's control: its name and how many choices are made; it opens the brand's filter sheet. */
@Composable
fun ProductBrandFilterItem(filterName: String, filterState: BrandFilterState, brandFilterCount: Int, showDivider: () -> Boolean) {
    val activity = LocalContext.current.findActivity()
    Row {
        Text(
            text = if (brandFilterCount > 0) "$filterName ($brandFilterCount)" else filterName,
            modifier = Modifier
                .clickableAction(showDivider(), ShowBrandFilterSheet(filterState.brandName, filterState.brandId, filterState, activity))
                .padding(16.dp),
            fontSize = 14.dp.fontSize(),
        )
        if (showDivider()) Divider(Modifier.padding(vertical = 12.dp))
    }
}

/** The category control: the category tree sheet opens from it, the category chosen narrows the products. */
@Composable
fun CategoryTree(state: CategoryTreeFilterState, enabled: Boolean, onSelected: (CategoryTreeItem) -> Unit) {
    val activity = LocalContext.current.findActivity()
    Text(
        text = stringResource(StringIds.sale_category_title),
        modifier = Modifier
            .clickableAction(enabled, ShowCategoryTreeSheet(activity, onSelected, state))
            .padding(16.dp),
        fontSize = 14.dp.fontSize(),
    )
}

/** How many filter choices narrow the products, shown while no keyword is searched. */
@Composable
fun TelreMex(showSelectedBrand: Boolean, selectedBrandCount: Int) {
    if (showSelectedBrand && selectedBrandCount > 0) {
        Text(
            text = stringResource(R.string.brand_filter_selected_count, selectedBrandCount),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 12.dp.fontSize(),
        )
    }
}
