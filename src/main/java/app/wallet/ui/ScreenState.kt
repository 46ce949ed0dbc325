package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The counter deposit's code panel: the code's text and QR image, the order it polls, and the
 * refresh row.
 */
data class ScreenState(
    val text: String? = null,
    val bitmap: ImageBitmap? = null,
    val orderAlias: String? = null,
    val refreshCode: String? = null,
    val refreshEnabled: Boolean = true,
    val cardListState: CardListState? = null,
    val onRefresh: () -> Unit = {},
) {
    val payCode get() = text
    val qrBitmap get() = bitmap
}

/** A card row's scroll state and what a card's selection and tap do. */
class CardListState(val listState: LazyListState, val onSelect: (Int) -> Unit, val onItemClick: (Int) -> Unit)
