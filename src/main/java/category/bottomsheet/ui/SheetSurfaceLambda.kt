/*
 * Puts the category screen in a surface with rounded top corners and wires its callbacks to the
 * owning bottom sheet fragment. The nested scroll interop connection passes the list's scrolling
 * to the enclosing view-based sheet so that dragging and scrolling cooperate.
 */
package category.bottomsheet.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment

internal class SheetSurfaceLambda(
    val fragment: CategoryTreeBottomSheetDialogFragment
) {
    @Composable
    operator fun invoke() {
        val nsc = rememberNestedScrollInteropConnection()
        Surface(
            Modifier.nestedScroll(nsc),
            shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
        ) {
            // Confirm calls the listener only when a selection and its selectedItem are both
            // non-null and a listener is set, and does so before dismissing; the sheet is
            // dismissed in every case.
            CategoryTreeScreen(
                viewModel = fragment.viewModel.value,
                onConfirmSelectedCategory = {
                    fragment.viewModel.value.selection.value?.let { cat ->
                        cat.selectedItem?.let { item ->
                            fragment.categorySelectListener?.invoke(item)
                        }
                    }
                    fragment.dismiss()
                },
                onDismissDialog = {
                    fragment.dismiss()
                },
            )
        }
    }
}
