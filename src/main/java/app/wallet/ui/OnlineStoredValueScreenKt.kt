/*
 * Builds the Compose UI for entering an online stored-value deposit: a card header, an amount
 * display with a range warning and quick-pick amount chips, an optional card item section, a
 * numeric keypad and a confirm bar. OnlineStoredValueScreen is the entry point. It reads every
 * value from a nullable StoredValueOnlineState and passes pieces of it down to the other
 * composables. User actions (keys, chips, links, confirm) are only forwarded to callbacks on that
 * state. Nothing here changes the amount itself, so the display updates only when a new state is
 * passed in.
 */
package app.wallet.ui

import res.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.AmountFormatter
import com.garravio.sdk.wallet.CurrencyInfo

/**
 * Draws a keypad whose cells come from PasscodeScreenComponents.buildKeyList(). Each row takes an
 * equal share of the height through weight(1f), and each key takes an equal share of its row's
 * width. Digit keys report their value, the backspace key reports a backspace, and the Clear key
 * is blank and inert.
 */
@Composable
internal fun StoredValueKeyboard(
    modifier: Modifier = Modifier,
    textColor: Color,
    onDigitClicked: (Int) -> Unit,
    onBackspaceClicked: () -> Unit
) {
    // chunked(3) cuts the key list into rows of three. If the list length is not a multiple of
    // three, the last row is shorter and its cells come out wider, because each cell gets the same
    // weight within its own row.
    val rows = PasscodeScreenComponents.buildKeyList().chunked(3)

    Column(verticalArrangement = Arrangement.SpaceAround, modifier = modifier.fillMaxSize()) {
        rows.forEach { rowKeys ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = modifier.fillMaxSize().weight(1f)
            ) {
                // Digit keys get a new lambda that captures their value. Backspace reuses the
                // caller's callback directly. Clear maps to null, so its cell still takes clicks,
                // but clickAction?.invoke() does nothing.
                rowKeys.forEach { keyAction ->
                    val clickAction = when (keyAction) {
                        is PinKeyAction.Digit -> { { onDigitClicked(keyAction.value) } }
                        is PinKeyAction.Backspace -> onBackspaceClicked
                        is PinKeyAction.Clear -> null
                    }
                    // BoxWithConstraints is used so the cell's maxHeight is known when sizing the
                    // glyph below. The remember is keyed on that height, so the size is recomputed
                    // only when the cell height changes.
                    BoxWithConstraints(
                        modifier = Modifier.weight(1f).clickableItem(true) { clickAction?.invoke() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Key glyph size: 80% of the cell height, capped at 28dp
                        val keySizeDp = remember(maxHeight) { (maxHeight * 8 / 10).coerceAtMost(28.dp) }
                        // Only digit text uses the computed size. For example, a 30dp-tall cell
                        // gives 24dp text, while a 50dp cell gives 40dp, which is capped to 28dp.
                        // The backspace icon keeps its drawable size and is tinted with textColor.
                        // Clear draws an empty Spacer so the grid keeps its shape.
                        when (keyAction) {
                            is PinKeyAction.Digit -> Text(
                                text = keyAction.value.toString(),
                                color = textColor,
                                fontSize = keySizeDp.toFontSize(),
                                textAlign = TextAlign.Center
                            )
                            is PinKeyAction.Clear -> Spacer(Modifier)
                            is PinKeyAction.Backspace -> Image(
                                painter = painterResource(DrawableRes2.icon_backspace),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(textColor)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the deposit block: the formatted amount, an optional out-of-range warning, a horizontal
 * row of preset amount chips, a min/total description and a 1dp divider. Each part is drawn only
 * when the values it needs are non-null. onSV_A1_added receives the position of the tapped chip in
 * cardDepositOptions.
 */
@Composable
internal fun StoredValueDepositSection(
    currencyInfo: CurrencyInfo?,
    depositAmount: Int?,
    minAmountStr: String?,
    maxAmountStr: String?,
    totalOnlineStr: String?,
    computeIsMaxTotalInvalid: Boolean,
    computeIsMaxCardInvalid: Boolean,
    cardDepositOptions: List<StoredValueDisplay>,
    onSV_A1_added: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
    ) {
        // Picks black_500 when no amount has been entered and black_900 once one exists. Keying
        // remember on depositAmount rebuilds the derived state whenever the amount changes.
        val amountColorFinal by remember(depositAmount) {
            derivedStateOf { if (depositAmount == null) ColorRes.black_500 else ColorRes.black_900 }
        }

        // With no currency information the whole amount line is left out, but the warning, chips
        // and description below are still considered.
        currencyInfo?.let { info ->
            val balancesBuild = remember(depositAmount, info) {
                // A null amount is formatted as 0. The currency symbol is then stripped from the
                // front so it can be styled on its own. removePrefix leaves the text unchanged if
                // it does not start with the symbol.
                val balance = AmountFormatter.format(depositAmount ?: 0, info)
                balance.removePrefix(info.symbol)
            }
            // The symbol is always black_900, while the number uses amountColorFinal. So an empty
            // entry shows a dark symbol next to a lighter formatted zero.
            val amountText = buildAnnotatedString {
                withStyle(SpanStyle(color = colorResource(ColorRes.black_900))) { append(info.symbol) }
                withStyle(SpanStyle(color = colorResource(amountColorFinal))) { append(balancesBuild) }
            }
            val cursorColor = colorResource(ColorRes.black_700)
            Text(
                text = amountText,
                modifier = Modifier.cursor(cursorColor, true, amountText, 2.dp),
                color = colorResource(ColorRes.black_900),
                fontSize = 36.dp.toFontSize(),
                lineHeight = 52.dp.toFontSize(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The warning needs an entered amount, all three display strings and the isMaxTotalInvalid
        // flag. If any string is missing, no warning is shown even when the flag is true.
        if (depositAmount != null && minAmountStr != null && maxAmountStr != null && totalOnlineStr != null) {
            if (computeIsMaxTotalInvalid) {
                // The amount is out of range: under the minimum, over the per-card maximum or over
                // the online total. When the per-card maximum is below the online total the full
                // warning, which also names the maximum, is shown; otherwise only the minimum and
                // the online total are given.
                val warningResult = if (computeIsMaxCardInvalid) {
                    stringResource(StringResources2.stored_value_online_full_warning, minAmountStr, maxAmountStr, totalOnlineStr)
                } else {
                    stringResource(StringResources2.stored_value_online_warning, minAmountStr, totalOnlineStr)
                }
                Text(
                    text = warningResult,
                    color = colorResource(ColorRes.red_500),
                    fontSize = 12.dp.toFontSize(),
                    lineHeight = 18.dp.toFontSize(),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // One chip is drawn per option, spaced 12dp apart. The chip's index, not its display
        // string, goes back through onSV_A1_added. An empty list gives an empty row that still
        // takes its 8dp vertical padding.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        ) {
            itemsIndexed(cardDepositOptions) { index, option ->
                StoredValueOptionItem(option.displayString) { onSV_A1_added(index) }
            }
        }

        // The description depends only on the minimum and online-total strings, so it appears even
        // before any amount is typed.
        if (minAmountStr != null && totalOnlineStr != null) {
            Text(
                text = stringResource(StringResources2.stored_value_online_desc, minAmountStr, totalOnlineStr),
                color = colorResource(ColorRes.black_600),
                fontSize = 12.dp.toFontSize(),
                lineHeight = 18.dp.toFontSize(),
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // A Spacer with a fixed 1dp height and a background colour acts as the divider under the
        // section.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(ColorRes.black_300))
        )
    }
}

/**
 * Draws one preset amount as a pill. A 100dp corner radius exceeds half the chip's height, so both
 * ends come out fully round. The click handler is attached to the padded Text inside the Surface.
 */
@Composable
internal fun StoredValueOptionItem(amount: String, onClick: () -> Unit) {
    Surface(shape = RoundedCornerShape(100.dp), color = colorResource(ColorRes.black_200)) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = amount,
                color = colorResource(ColorRes.black_800),
                fontSize = 14.dp.toFontSize(),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp).clickableItem(true, onClick),
                lineHeight = 21.dp.toFontSize()
            )
        }
    }
}

/**
 * Lays out the screen in two parts. The upper Column takes all space left by the confirm bar.
 * Inside it, the card panel takes its natural height and the keypad, the only weighted child,
 * fills the rest. The confirm bar is added below only when a state exists.
 */
@Composable
internal fun OnlineStoredValueScreen(
    onlineCardsOptions: List<CreditCardItem>?,
    onlineCardsSelectedId: Int?,
    storedValueOnlineState: StoredValueOnlineState?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .background(colorResource(ColorRes.black_100), RoundedCornerShape(4.dp))
            ) {
                StoredValueCreditCards(storedValueOnlineState)
                // onlineCardsSelectedId is used as a list index into onlineCardsOptions. A null
                // id, a null list or an out-of-range index all give null, and the card item
                // section is then omitted.
                val creditCardsSelected = remember(onlineCardsOptions, onlineCardsSelectedId) {
                    if (onlineCardsSelectedId != null) onlineCardsOptions?.getOrNull(onlineCardsSelectedId) else null
                }
                // These values are flattened from the state so a null state yields nulls. The
                // section then hides its amount line, warning and description.
                val sv = storedValueOnlineState?.currency
                val depositAmount = storedValueOnlineState?.amount
                val minAmountStr = storedValueOnlineState?.minAmount?.displayString
                val maxAmountStr = storedValueOnlineState?.maxAmount?.displayString
                val totalOnlineStr = storedValueOnlineState?.totalOnlineAmount?.displayString
                // Missing flags default to false and missing options to an empty list, so a null
                // state shows no warning and no chips.
                val computeIsMaxTotalInvalid = storedValueOnlineState?.isMaxTotalInvalid ?: false
                val computeIsMaxCardInvalid = storedValueOnlineState?.isMaxCardInvalid ?: false
                val cardDepositOptions = storedValueOnlineState?.amountOptions ?: emptyList()
                StoredValueDepositSection(
                    currencyInfo = sv,
                    depositAmount = depositAmount,
                    minAmountStr = minAmountStr,
                    maxAmountStr = maxAmountStr,
                    totalOnlineStr = totalOnlineStr,
                    computeIsMaxTotalInvalid = computeIsMaxTotalInvalid,
                    computeIsMaxCardInvalid = computeIsMaxCardInvalid,
                    cardDepositOptions = cardDepositOptions,
                    onSV_A1_added = { storedValueOnlineState?.onAmountOptionClick?.invoke(it) }
                )
                // The third argument is true only when there are at least two card options. The
                // action is passed through from the state and may be null.
                creditCardsSelected?.let {
                    CreditCardItemSection(
                        it,
                        colorResource(ColorRes.black_100),
                        onlineCardsOptions != null && onlineCardsOptions.size > 1,
                        storedValueOnlineState?.creditCardItemAction
                    )
                }
            }
            // Key presses go straight to the state's callbacks. Without a state, or without those
            // callbacks, the keypad still draws but its keys have no effect.
            StoredValueKeyboard(
                modifier = Modifier.weight(1f),
                textColor = colorResource(ColorRes.black_800),
                onDigitClicked = { storedValueOnlineState?.onDigitClick?.invoke(it) },
                onBackspaceClicked = { storedValueOnlineState?.onBackspaceClick?.invoke() }
            )
        }
        // Smart-casting storedValueOnlineState to non-null here lets the confirm bar read
        // isConfirmEnabled and onConfirmClick without null checks.
        if (storedValueOnlineState != null) {
            val confirmEnabled = storedValueOnlineState.isConfirmEnabled
            val confirmColor = if (confirmEnabled) {
                MaterialTheme.colors.primary
            } else {
                colorResource(ColorRes.black_400)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(ColorRes.black_100))
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The notice appears when the cards list is null or empty. It is coloured with the
                // theme's surface colour and placed above the confirm button.
                if (storedValueOnlineState.cards.isNullOrEmpty()) {
                    Text(
                        text = stringResource(StringResources2.stored_online_empty_credit_card),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colors.surface,
                        fontSize = 14.dp.toFontSize(),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.dp.toFontSize()
                    )
                }
                // The background switches to black_400 when isConfirmEnabled is false. The same
                // flag is given to clickableItem, and taps call onConfirmClick on the state.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(confirmColor, RoundedCornerShape(4.dp))
                        .clickableItem(confirmEnabled) { storedValueOnlineState.onConfirmClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(StringResources2.dialog_confirm),
                        color = MaterialTheme.colors.secondary,
                        fontSize = 14.dp.toFontSize(),
                        textAlign = TextAlign.Center,
                        lineHeight = 18.dp.toFontSize()
                    )
                }
            }
        }
    }
}

/**
 * Draws the 62dp payment-method header. It shows either a no-card alert with an add-card link, or
 * the selected card's icon, number and expiry, plus an optional switch or add link and an expired
 * label.
 */
@Composable
internal fun StoredValueCreditCards(storedValueOnlineState: StoredValueOnlineState?) {
    // The card is resolved from selectedCardIndex into the state's cards list. It is null if the
    // state, the index or the list is null, or if the index is out of range. For example, index 2
    // with two cards gives null.
    val card = storedValueOnlineState?.selectedCardIndex?.let { cardIndex -> storedValueOnlineState.cards?.getOrNull(cardIndex) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(colorResource(ColorRes.black_200))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With no resolved card, the header shows a red alert icon, a no-card message and a link
        // that calls onAddCardClick.
        if (card == null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(DrawableRes2.icon_alert),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(ColorRes.red_500)),
                    modifier = Modifier.size(13.dp)
                )
                Text(
                    text = stringResource(StringResources2.pay_offline_no_credit_card),
                    color = colorResource(ColorRes.red_500),
                    fontSize = 14.dp.toFontSize(),
                    lineHeight = 21.dp.toFontSize(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 4.dp)
                )
                Text(
                    text = stringResource(StringResources2.pay_offline_add_credit_card),
                    color = colorResource(ColorRes.blue_500),
                    fontSize = 14.dp.toFontSize(),
                    lineHeight = 21.dp.toFontSize(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 8.dp).clickableItem(true) { storedValueOnlineState?.onAddCardClick?.invoke() }
                )
            }
        } else {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(StringResources2.stored_value_online_method),
                    color = colorResource(ColorRes.black_600),
                    fontSize = 11.dp.toFontSize(),
                    lineHeight = 16.dp.toFontSize(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // An expired card fades its icon and its number/expiry text to half opacity.
                    // The link and the expired label below are not faded.
                    val alpha = if (card.isExpired) 0.5f else 1f
                    Image(
                        painter = card.icon.toPainter(),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp).alpha(alpha)
                    )
                    Row(
                        modifier = Modifier.alpha(alpha).padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = card.number,
                            modifier = Modifier.widthIn(max = 126.dp),
                            color = colorResource(ColorRes.black_900),
                            fontSize = 14.dp.toFontSize(),
                            lineHeight = 21.dp.toFontSize(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = card.expiry,
                            color = colorResource(ColorRes.black_900),
                            fontSize = 14.dp.toFontSize(),
                            lineHeight = 21.dp.toFontSize(),
                            maxLines = 1,
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp)
                        )
                    }
                    // !cards.isNullOrEmpty() is what smart-casts cards to non-null, which allows
                    // cards.size and cards.all below to compile. The link itself needs at least
                    // two cards.
                    val cards = storedValueOnlineState?.cards
                    if (storedValueOnlineState != null && !cards.isNullOrEmpty() && cards.size > 1) {
                        // Both vals are assigned exactly once in each branch below. Kotlin's
                        // definite-assignment check accepts this without initial values.
                        val linkText: String
                        val linkAction: () -> Unit
                        // When every card has expired, offer adding a new card instead of switching
                        if (cards.all { it.isExpired }) {
                            linkText = stringResource(StringResources2.pay_offline_add_credit_card)
                            linkAction = storedValueOnlineState.onAddCardClick
                        } else {
                            linkText = stringResource(StringResources2.switch_card_entry)
                            linkAction = storedValueOnlineState.onSwitchCardClick
                        }
                        // weight(1f) gives the link all remaining width in the row. Its text is
                        // end-aligned and ellipsized, so it sits against the arrow icon.
                        Row(
                            modifier = Modifier.weight(1f).clickableItem(true) { linkAction() },
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = linkText,
                                modifier = Modifier.weight(1f),
                                color = colorResource(ColorRes.black_700),
                                fontSize = 12.dp.toFontSize(),
                                textAlign = TextAlign.End,
                                lineHeight = 18.dp.toFontSize(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Image(
                                painter = painterResource(DrawableRes2.icon_common_right_tiny),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(colorResource(ColorRes.black_700)),
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                // The expired label goes on its own line under the card row and uses the same
                // expiry flag that drives the faded opacity above.
                if (card.isExpired) {
                    Text(
                        text = stringResource(StringResources2.credit_card_expired),
                        color = colorResource(ColorRes.red_500),
                        fontSize = 12.dp.toFontSize(),
                        lineHeight = 18.dp.toFontSize(),
                        maxLines = 1
                    )
                }
            }
        }
    }
}
