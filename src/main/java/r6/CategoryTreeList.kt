/*
 * Renders the category tree as one flat scrolling list. The rows are rebuilt from the current
 * selection on each recomposition. Each row's depth sets its indent, its background and which
 * callback a tap calls.
 */
package r6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.launch.ColorResIds
import com.torlanix.categorytree.multilayer.CategoryTreeItem
import compose.util.clickableAction
import compose.util.fontSize

/**
 * The category tree: the top categories, the opened one followed by its subcategories (indented by
 * depth). A top category opens through [onParentSelected], a subcategory is chosen through
 * [onSubcategorySelected]; the chosen row, or while none is chosen the one named
 * [selectedCategoryName], is marked. [isFilterArchiveSubCategory] leaves out subcategories with no
 * products; [onLoadMoreChildData] runs when the last row shows.
 */
@Composable
fun CategoryTreeList(
    selectedCategory: State<CategoryTreeViewModel.Selection?>,
    modifier: Modifier = Modifier,
    selectedCategoryName: String,
    isFilterArchiveSubCategory: Boolean,
    onLoadMoreChildData: () -> Unit,
    onParentSelected: (CategoryTreeItem) -> Unit,
    onSubcategorySelected: (CategoryTreeItem) -> Unit,
) {
    // Nothing is drawn until the view model has a selection.
    val selection = selectedCategory.value ?: return
    val rows = mutableListOf<Pair<CategoryTreeItem, Int>>()
    fun addChildren(item: CategoryTreeItem, depth: Int) {
        // Walks depth first, so each subcategory is followed by its own children. When filtering,
        // only a count of exactly 0 is left out, so a child whose count is null is kept.
        item.childList.filter { !isFilterArchiveSubCategory || it.count != 0 }.forEach {
            rows += it to depth
            addChildren(it, depth + 1)
        }
    }
    selection.categories.forEach { top ->
        rows += top to 0
        // Only the opened top category gets its children added; every other top category stays a
        // single row.
        if (top == selection.parent) addChildren(top, 1)
    }
    LazyColumn(modifier) {
        items(rows) { (item, depth) ->
            val marked = selection.selectedItem?.let { it.categoryId == item.categoryId }
                ?: (selectedCategoryName.isNotEmpty() && item.name == selectedCategoryName)
            // Being marked wins over depth, so a chosen subcategory shows the pressed colour, not
            // the child colour.
            val background = when {
                marked -> ColorResIds.category_tree_item_pressed
                depth > 0 -> ColorResIds.category_tree_child_background
                else -> ColorResIds.category_tree_item_unpressed
            }
            // The indent grows by 16 dp per level: depth 0 starts at 16 dp and depth 2 at 48 dp.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(background))
                    .clickableAction(true) { if (depth == 0) onParentSelected(item) else onSubcategorySelected(item) }
                    .padding(start = (16 + depth * 16).dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            ) {
                Text(text = item.name, modifier = Modifier.weight(1f), fontSize = 14.dp.fontSize())
                item.count?.let { Text(text = it.toString(), color = colorResource(ColorResIds.category_tree_item_tag), fontSize = 14.dp.fontSize()) }
            }
            // Because the effect is keyed on the row count, the load-more call runs once per list
            // length when the last row is composed, not on every recomposition.
            if (item == rows.last().first) LaunchedEffect(rows.size) { onLoadMoreChildData() }
        }
    }
}
