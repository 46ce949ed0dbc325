/*
 * Renders a wallet's saved-card management screen with Jetpack Compose. CreditCardManageScreen
 * shows either an empty-state illustration or a scrolling list of CreditCardManageItem rows, then
 * places the add-card buttons from CardEntries beneath. Every user action goes back to the caller
 * through the lambda parameters: making a card default, deleting it, opening its installments, and
 * adding a card by provider string. The screen keeps no mutable state of its own, so each
 * recomposition shows exactly the cards and entries it is given.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.CreditCardItemContent

private val defaultCard = CreditCard("", "", null, false, false, listOf("1234", "56**", "****", "1234"), "visa", false)

@Composable
fun CreditCardManageScreen(
    cards: List<CreditCard>?,
    addCardEntries: List<AddCardEntry>,
    walletThemeColor: WalletThemeColor,
    addCard: (String) -> Unit,
    setDefaultCard: (CreditCard) -> Unit,
    deleteCard: (CreditCard) -> Unit,
    onInstallmentEntryClick: (CreditCard) -> Unit,
) {
    // A null list draws nothing at all, not even the add-card buttons, while an empty list shows
    // the empty-state message.
    if (cards == null) return

    Column(modifier = Modifier.fillMaxWidth()) {
        // Both branches use weight(1f), so the empty state or the list fills the leftover height
        // and the add-card buttons stay at the bottom of the Column.
        when {
            cards.isEmpty() -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painterResource(id = R.drawable.empty_credit_card),
                        contentDescription = "")

                    Text(text = stringResource(id = R.string.credit_card_manage_empty),
                        color = colorResource(id = R.color.black_700),
                        fontSize = dpToSp(15.dp),
                        lineHeight = dpToSp(21.dp),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 8.dp))
                }
            }

            else -> {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                    contentPadding = PaddingValues(
                        start = 0.dp, top = 10.dp, end = 0.dp, bottom = 20.dp
                    ),
                    modifier = Modifier.weight(1f)
                ) {
                    // Each card becomes one row, and only the theme's primary color is passed
                    // down, as an Int.
                    items(cards) { card: CreditCard ->
                        CreditCardManageItem(card, walletThemeColor.primary, setDefaultCard, deleteCard,
                            onInstallmentEntryClick)
                    }
                }
            }
        }

        // With no add-card entries the bottom button area is left out completely rather than drawn
        // empty.
        if (addCardEntries.isNotEmpty()) {
            CardEntries(walletThemeColor, addCardEntries, addCard)
        }
    }
}

@Composable
fun CreditCardManageItem(
    card: CreditCard,
    themeColor: Int,
    setDefaultCard: (CreditCard) -> Unit,
    deleteCard: (CreditCard) -> Unit,
    onInstallmentEntryClick: (CreditCard) -> Unit,
) {
    Box(contentAlignment = Alignment.TopEnd) {
        // The background resource is recomputed only when isDefault changes. The default card gets
        // black_200 and every other card gets black_100.
        val bgColor = remember(card.isDefault) {
            if (card.isDefault) {
                R.color.black_200
            } else {
                R.color.black_100
            }
        }

        // The Surface has 11dp of top padding and 16dp at the end, but the delete icon is anchored
        // to the Box's top-end with only 4dp of end padding. As a result, the icon straddles the
        // card's upper-right corner.
        Surface(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .padding(top = 11.dp),
            shape = RoundedCornerShape(8.dp),
            color = colorResource(bgColor),
            elevation = 6.dp) {
            // The value returned by CreditCardItemContent is invoked at once by the trailing ().
            // It receives the default and installment callbacks but not deleteCard, because
            // deleting is handled by the icon drawn after it.
            CreditCardItemContent(card, themeColor, setDefaultCard, onInstallmentEntryClick)()
        }

        // Delete button in the card's top-right corner
        Image(painterResource(id = R.drawable.icon_notyet),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            alpha = 0.4f,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.black_700)),
            modifier = Modifier
                .padding(end = 4.dp)
                .height(30.dp)
                .width(30.dp)
                .padding(start = 8.dp, bottom = 8.dp)
                .clickableArea(true) { deleteCard(card) })
    }
}

@Composable
fun CardEntries(
    walletThemeColor: WalletThemeColor,
    addCardEntries: List<AddCardEntry>,
    addCard: (String) -> Unit,
) {
    // Each entry below becomes a 44dp-high button inside a full-width black_100 strip. The strip
    // has 12dp of padding and 10dp of spacing between buttons.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.black_100))
        .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Only the entry at index 0 is a filled button in the primary color with minor-color text.
        // Later entries are outlined in the primary color with primary-color text. For example,
        // entries [A, B, C] give a filled A and outlined B and C. Tapping any entry passes its
        // provider string to addCard.
        addCardEntries.forEachIndexed { index, entry ->
            val first = 0 == index
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .then(if (first) {
                    Modifier.background(Color(walletThemeColor.primary), RoundedCornerShape(4.dp))
                } else {
                    Modifier.border(1.dp, Color(walletThemeColor.primary), RoundedCornerShape(4.dp))
                })
                .clickableArea(true) { addCard(entry.provider) },
                contentAlignment = Alignment.Center) {
                Text(text = entry.title,
                    color = if (first) Color(walletThemeColor.minor) else Color(walletThemeColor.primary),
                    fontSize = dpToSp(13.dp),
                    lineHeight = dpToSp(18.dp),
                    textAlign = TextAlign.Center)
            }
        }
    }
}
