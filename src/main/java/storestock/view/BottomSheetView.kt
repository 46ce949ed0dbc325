/*
 * Wraps Material's modal bottom sheet for the store stock screen; the caller's state decides
 * whether it is shown.
 */
package storestock.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/** Modal bottom sheet showing [content], opened and closed through [sheetState]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetView(sheetState: ModalBottomSheetState, content: @Composable () -> Unit) {
    // The layout's own body is an empty Box, so only the sheet's [content] draws anything.
    ModalBottomSheetLayout(sheetContent = { content() }, sheetState = sheetState) { Box {} }
}
