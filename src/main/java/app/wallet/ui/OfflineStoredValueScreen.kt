/*
 * Draws an offline stored-value payment screen: a QR code area, a refresh row, a horizontal card
 * picker and the selected card's details. The caller's card list, selected index and ScreenState
 * are passed down into child composables. ScreenState supplies the QR bitmap, pay code, refresh
 * label and refresh callback, and its cardListState drives the picker. Each section hides itself
 * or falls back to a placeholder when its input is null. Selection changes leave through
 * cardListState callbacks and are not stored here.
 */
package app.wallet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import q.ImageCard

@Composable
fun OfflineStoredValueScreen(
    storedValueCards: List<CreditCard>?,
    selectedCardIndex: Int?,
    state: ScreenState?
) {
    Column(
        modifier = roundedBackground(
            4f,
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(12.dp),
            androidx.compose.ui.res.colorResource(R.color.black_100)
        ),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().height(310.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth().height(180.dp), contentAlignment = Alignment.Center) {
                // A bitmap wins. The empty-code placeholder appears only when there is no bitmap
                // and payCode is non-null and empty. A null state, or a null or non-empty payCode
                // with no bitmap, leaves the 180dp box blank.
                val qrBitmap = state?.qrBitmap
                if (qrBitmap != null) {
                    Image(
                        painter = BitmapPainter(qrBitmap),
                        contentDescription = "",
                        modifier = Modifier.size(180.dp),
                        contentScale = ContentScale.FillBounds
                    )
                } else if (state?.payCode?.isEmpty() == true) {
                    EmptyPayCode()
                }
            }
            // Without a state, a 24dp spacer takes the refresh row's place inside the fixed 310dp
            // column.
            if (state != null) {
                PayCodeRefresh(state)
            } else {
                Spacer(Modifier.height(24.dp))
            }
        }
        // The picker needs state.cardListState, so it is left out entirely when state is null.
        if (state != null) {
            Box(modifier = Modifier.fillMaxWidth().height(98.dp), contentAlignment = Alignment.Center) {
                StoredValueCards(storedValueCards, selectedCardIndex, state.cardListState)
            }
        }
        // getOrNull keeps an out-of-range index from throwing, for example index 3 with two cards,
        // and in that case no details are shown.
        val selectedCard = selectedCardIndex?.let {
            storedValueCards?.getOrNull(it)
        }
        if (selectedCard != null) {
            ActionButton.CardDetails(selectedCard, androidx.compose.ui.res.colorResource(R.color.black_200), false, null)
        }
    }
}

@Composable
fun EmptyPayCode() {
    // The Box layers the alert icon and message over the empty QR image, both centred.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.empty_qrcode),
            contentDescription = "",
            modifier = Modifier.size(180.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.icon_alert),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(androidx.compose.ui.res.colorResource(R.color.black_900))
            )
            Text(
                text = stringResource(R.string.empty_stored_value_code),
                color = androidx.compose.ui.res.colorResource(R.color.black_900),
                fontSize = ComposeUtils.dpToSp(12.dp),
                lineHeight = ComposeUtils.dpToSp(18.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun StoredValueCards(
    storedValueCards: List<CreditCard>?,
    selectedCardIndex: Int?,
    cardListState: CardListState?
) {
    // Returns without drawing anything if the cards, list state or index is missing, which leaves
    // the caller's 98dp box empty.
    if (storedValueCards == null || cardListState == null || selectedCardIndex == null) {
        return
    }
    // Each item marks itself selected by comparing its own index with selectedCardIndex. Its click
    // action is remembered keyed on cardListState and index, so the same object is reused across
    // recompositions until either key changes.
    CenteredLazyRow(
        list = storedValueCards,
        state = cardListState.listState,
        currentIndex = selectedCardIndex,
        onSelect = cardListState.onSelect
    ) { index, creditCard ->
        StoredValueCardItem(
            card = creditCard,
            selected = selectedCardIndex == index,
            onClick = remember(cardListState, index) { InvokeCallbackAction(cardListState, index) }
        )
    }
}

@Composable
fun StoredValueCardItem(
    card: CreditCard,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected cards are 66dp tall, fully opaque, with 5dp corners and a primary-colour border.
    // Other cards are 56dp, half transparent, with 3dp corners and a black_300 border.
    val itemHeight = if (selected) 66.dp else 56.dp
    val alpha = if (selected) 1.0f else 0.5f
    val cornerRadius = if (selected) 5.dp else 3.dp
    val borderColor = if (selected) {
        MaterialTheme.colors.primary
    } else {
        androidx.compose.ui.res.colorResource(R.color.black_300)
    }
    Surface(
        modifier = Modifier.alpha(alpha),
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, borderColor)
    ) {
        // The click condition is !selected, so a handler is requested only for cards that are not
        // already selected. The handler is remembered per onClick.
        ImageCard.show(
            card.imageUrl,
            "",
            Modifier.height(itemHeight).clickableIf(!selected, remember(onClick) { CardClickHandler(onClick) }),
            painterResource(R.drawable.member_card_default),
            painterResource(R.drawable.member_card_default),
            ContentScale.FillHeight
        )
    }
}

@Composable
fun PayCodeRefresh(state: ScreenState) {
    // The whole row is the tap target, gated by state.refreshEnabled, with state.onRefresh as the
    // handler.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).clickableIf(state.refreshEnabled, state.onRefresh),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val refreshCode = state.refreshCode
        // With no refresh code, a 16dp spacer roughly matches the icon's height. return@Row leaves
        // only the Row's content lambda, not PayCodeRefresh.
        if (refreshCode == null) {
            Spacer(Modifier.height(16.dp))
            return@Row
        }
        Image(
            painter = painterResource(R.drawable.icon_reload),
            contentDescription = "",
            modifier = Modifier.padding(end = 6.dp).size(16.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(androidx.compose.ui.res.colorResource(R.color.black_500))
        )
        // refreshCode fills the format argument of the pay_offline_refresh_code string.
        Text(
            text = stringResource(R.string.pay_offline_refresh_code, refreshCode),
            color = androidx.compose.ui.res.colorResource(R.color.black_600),
            fontSize = ComposeUtils.dpToSp(11.dp),
            lineHeight = ComposeUtils.dpToSp(16.dp),
            textAlign = TextAlign.Center
        )
    }
}
