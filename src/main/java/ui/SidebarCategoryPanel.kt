package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.ui.SectionItem
import brand.CategoryBrand
import com.torlanix.navigationpage.R
import sidebar.model.CategoryRef

/**
 * The multi-layer side menu's second column: the chosen category (a tap opens all its products),
 * its sub-categories (a tap opens one) and the brands the shop recommends under it (a tap opens
 * the brand's link).
 */
@Composable
fun SidebarCategoryPanel(
    category: State<CategoryRef?>,
    brands: State<List<CategoryBrand>?>,
    onCategoryClick: (CategoryRef) -> Unit,
    onSubCategoryClick: (CategoryRef) -> Unit,
    onBrandClick: (CategoryBrand) -> Unit,
    modifier: Modifier,
) {
    val chosen = category.value ?: return
    LazyColumn(modifier) {
        item {
            SectionItem(stringResource(R.string.sidebar_category_all, chosen.name), checked = true, enabled = true, expanded = false, onClick = { onCategoryClick(chosen) })
        }
        items(chosen.children) { child ->
            SectionItem(child.name, checked = false, enabled = true, expanded = false, onClick = { onSubCategoryClick(child) })
        }
        val shown = brands.value.orEmpty()
        if (shown.isNotEmpty()) {
            item { Text(stringResource(R.string.sidebar_recommended_brands), Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
            items(shown) { brand ->
                SectionItem(brand.title, checked = false, enabled = true, expanded = false, onClick = { onBrandClick(brand) })
            }
        }
    }
}
