package com.garravio.sdk.wallet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drags of the scrollbar thumb scroll [state] by the drag times [ratio] (content per thumb pixel). */
suspend internal fun PointerInputScope.thumbDragHandler(enabled: Boolean, state: ScrollState, ratio: Float, scope: CoroutineScope) {
    if (!enabled) return
    detectVerticalDragGestures { change, dragAmount ->
        change.consume()
        scope.launch { state.scrollBy(dragAmount * ratio) }
    }
}
