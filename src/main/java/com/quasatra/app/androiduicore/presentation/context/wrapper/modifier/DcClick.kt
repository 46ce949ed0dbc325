package com.quasatra.app.androiduicore.presentation.context.wrapper.modifier

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter

/**
 * Runs onClick for every motion event the filter sees, not only a completed tap, since the event
 * type is never checked.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.dcClick(
    onClick: () -> Unit
) = this.then(Modifier.pointerInteropFilter {

    // The touch event is never consumed, so it still reaches the views underneath
    onClick()
    false
})
