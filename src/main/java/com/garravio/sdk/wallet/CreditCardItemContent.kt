/*
 * Renders one saved credit card as a Compose column. The column has four parts: a header with the
 * name, an optional label and a default-card selector; a row of number segments; a footer with an
 * expired notice and a brand logo; and an optional installment entry. The class holds the card, an
 * accent color and two callbacks. Calling the instance like a function emits the layout and routes
 * taps to those callbacks, always passing the same card. It remembers no state, so every
 * recomposition reads the card's fields directly. It must be invoked from a composable context
 * because it reads composition locals and resources.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import res.ColorRes
import app.wallet.ui.CreditCard
import app.wallet.ui.DrawableRes2
import app.wallet.ui.StringRes2

/**
 * Holds only immutable constructor values; both callbacks receive the card this instance was built
 * with, never a copy or a different card.
 */
internal class CreditCardItemContent(
    val card: CreditCard,
    val accentColor: Int,
    val onCardClick: (CreditCard) -> Unit,
    val onInstallmentClick: (CreditCard) -> Unit,
) {

    /**
     * Declared as the invoke operator, so callers emit the card with item() rather than a named
     * method.
     */
    @Composable
    operator fun invoke() {
        // Text sizes are given in dp and converted to sp with the current density
        with(LocalDensity.current) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = card.name,
                        color = colorResource(ColorRes.black_900),
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 21.dp.toSp()
                    )
                    // Skips both null and an empty string, so no empty grey chip is drawn; the !!
                    // below relies on this check still holding when label is read a second time.
                    if (!card.label.isNullOrEmpty()) {
                        Text(
                            text = card.label!!,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .background(colorResource(ColorRes.black_300), RoundedCornerShape(4.dp))
                                .padding(horizontal = 4.dp),
                            color = colorResource(ColorRes.black_700),
                            fontSize = 11.dp.toSp(),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.dp.toSp()
                        )
                    }
                    // Default-card selector: shown unless the card is expired and not already the default
                    if (!card.isExpired || card.isDefault) {
                        // First color tints the selector icon and second colors its caption: a
                        // default card gets the accent icon with a dark caption, any other card a
                        // grey icon with a mid-grey caption.
                        val tintPair = if (card.isDefault) {
                            Pair(
                                first = Color(accentColor),
                                second = colorResource(ColorRes.black_900)
                            )
                        } else {
                            Pair(
                                first = colorResource(ColorRes.black_400),
                                second = colorResource(ColorRes.black_700)
                            )
                        }
                        // Clicking is disabled on the default card, so tapping the current default
                        // never calls onCardClick; an expired non-default card never reaches this
                        // point at all.
                        Image(
                            painter = painterResource(DrawableRes2.icon_common_fill_select),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .height(15.dp)
                                .width(15.dp)
                                .clickable(enabled = !card.isDefault) { onCardClick(card) },
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(tintPair.first)
                        )
                        // Uses the same enabled rule and callback as the icon, so tapping either
                        // the icon or its caption selects the card.
                        Text(
                            text = stringResource(StringRes2.default_credit_card),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .clickable(enabled = !card.isDefault) { onCardClick(card) },
                            color = tintPair.second,
                            fontSize = 12.dp.toSp(),
                            lineHeight = 18.dp.toSp()
                        )
                    }
                }
                // Segments are spaced 12dp apart; an empty numberSegments list still leaves this
                // row with its 4dp top padding.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each segment is its own bold Text, e.g. four segments render as four
                    // separate groups rather than one string.
                    for (line in card.numberSegments) {
                        Text(
                            text = line,
                            color = colorResource(ColorRes.black_900),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.dp.toSp()
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This row stays in the layout even when it is empty, giving SpaceBetween two
                    // children so the brand logo is pushed to the end; with the logo as the only
                    // child it would sit at the start.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (card.isExpired) {
                            Text(
                                text = stringResource(StringRes2.credit_card_expired),
                                color = colorResource(ColorRes.red_500),
                                fontSize = 14.dp.toSp(),
                                lineHeight = 21.dp.toSp()
                            )
                        }
                    }
                    // The when has no else branch, so it must cover every CreditCardType constant
                    // plus null; adding a constant to the enum forces a branch here. An
                    // unrecognized brand maps to null and draws no logo.
                    val brandDrawable = when (CreditCardType.Companion.find(card.brand)) {
                        CreditCardType.UNIONPAY -> DrawableRes2.icon_unionpay
                        CreditCardType.VISA -> DrawableRes2.icon_visa
                        CreditCardType.JCB -> DrawableRes2.icon_jcb
                        CreditCardType.MASTERCARD -> DrawableRes2.icon_master
                        null -> null
                    }
                    // Only a matched brand produces a logo; otherwise the footer shows only the
                    // expired notice, if any.
                    if (brandDrawable != null) {
                        Image(
                            painter = painterResource(brandDrawable),
                            contentDescription = "",
                            modifier = Modifier.Companion.width(30.dp),
                            contentScale = ContentScale.Companion.Fit
                        )
                    }
                }
                // The whole row is the tap target, so the caption and the chevron both call
                // onInstallmentClick.
                if (card.isInstallmentAvailable) {
                    Row(
                        modifier = Modifier.Companion
                            .padding(top = 8.dp)
                            .clickable(enabled = true) { onInstallmentClick(card) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(StringRes2.credit_card_installment_entry),
                            color = colorResource(ColorRes.black_700),
                            fontSize = 12.dp.toSp(),
                            lineHeight = 18.dp.toSp()
                        )
                        // The chevron is tinted with the same grey as the caption so the two read
                        // as one link.
                        Image(
                            painter = painterResource(DrawableRes2.icon_common_right_tiny),
                            contentDescription = "",
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp),
                            contentScale = ContentScale.Companion.Fit,
                            colorFilter = ColorFilter.tint(colorResource(ColorRes.black_700))
                        )
                    }
                }
            }
        }
    }
}
