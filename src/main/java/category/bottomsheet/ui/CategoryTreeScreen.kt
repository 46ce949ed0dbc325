/*
 * Builds the category-tree sheet content: a header with a centred title and a tappable close
 * label, the category list, and a confirm button at the bottom. The current choice comes from the
 * view model's `selection` LiveData, observed as Compose state so the list recomposes whenever it
 * changes. Parent and subcategory taps go straight to the view model, while confirm and dismiss
 * are only reported to the caller, which decides what to do with the choice and when to close.
 */
package category.bottomsheet.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.launch.StringIds
import compose.util.ConfirmButton
import compose.util.clickableAction
import compose.util.fontFamily
import compose.util.fontSize
import na.AppStrings
import res.ColorRes
import r6.CategoryTreeList
import r6.CategoryTreeViewModel

@Composable
internal fun CategoryTreeScreen(
    viewModel: CategoryTreeViewModel,
    onConfirmSelectedCategory: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    Column {
        // CenterEnd alignment draws the close label over the right edge of the full-width title,
        // so the title stays centred on the whole sheet whatever the close label's width.
        Box(contentAlignment = Alignment.CenterEnd) {
            Text(
                text = stringResource(StringIds.salepage_list_category_tree_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp),
                fontSize = 16.dp.fontSize(),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(AppStrings.icon_common_close),
                modifier = Modifier
                    .padding(start = 0.dp, top = 14.dp, end = 20.dp, bottom = 14.dp)
                    .clickableAction(true) {
                        // Only reports the tap; closing the sheet is left to the caller.
                        onDismissDialog()
                    },
                color = colorResource(ColorRes.cms_color_black),
                fontSize = 16.dp.fontSize(),
                fontFamily = fontFamily()
            )
        }
        // With no initial value given, this state holds null until the LiveData has emitted.
        val selectedCategory = viewModel.selection.observeAsState()
        // weight(1f) gives the list whatever height the header and button leave, keeping the
        // button on screen; the empty name and NoOpAction mean this screen passes no preset name
        // and does nothing on a load-more request.
        CategoryTreeList(
            selectedCategory,
            modifier = Modifier.weight(1f),
            selectedCategoryName = "",
            isFilterArchiveSubCategory = false,
            onLoadMoreChildData = NoOpAction,
            onParentSelected = viewModel::selectParentCategory,
            onSubcategorySelected = viewModel::selectCategory,
        )
        /* confirm button */
        val confirmText = stringResource(StringIds.ok)
        // The click is forwarded unchanged; this screen never reads the selection on confirm.
        ConfirmButton(
            modifier = Modifier.padding(8.dp).fillMaxWidth().height(40.dp),
            text = confirmText,
            fontSize = 14.dp.fontSize(),
            onClick = onConfirmSelectedCategory
        )
    }
}
