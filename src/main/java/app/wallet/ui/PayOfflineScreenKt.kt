/*
 * Builds the offline payment screen in Jetpack Compose: a carrier code row, a coupon entry row,
 * and a pay code card whose code area, footer and bottom tab bar follow the selected PayType.
 * PayOfflineScreen wraps everything in a MaterialTheme whose primary, secondary and surface
 * colours come from WalletThemeColor. The children read primary for highlights and surface for the
 * stored value amount. Data flows down only: PayCodeState and its per-type footer states supply
 * bitmaps, card lists and the current index. Taps flow back up through callbacks such as onSelect,
 * onRefresh and onTypeSelect. Apart from the scroll position and the remembered callback wrappers,
 * the only local state is the expanded flag of CarrierCode.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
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
import com.garravio.sdk.wallet.data.paytype.PayType
import com.garravio.sdk.wallet.formatAmount
import image.ImageCard

/**
 * Renders one tab of PayTypeSelector: an icon over a label, centred vertically in the full height
 * it is given. Selection changes two things: the indicator image is drawn at the top centre, and
 * the content becomes fully opaque instead of 70% alpha. The caller supplies the width through
 * modifier; PayTypeSelector passes weight(1f), so the two tabs split the row equally.
 */
@Composable
fun PayTypeSelectorItem(
    @DrawableRes icon: Int,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Box draws its children in order, so the indicator is painted first and the icon column
        // sits on top of it. The indicator appears only for the selected tab.
        if (selected) Image(
            painterResource(id = R.drawable.pay_type_indicator),
            contentDescription = ""
        )
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .alpha(if (selected) 1f else 0.7f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon and label are tinted black_100 whether or not the tab is selected, so selection
            // shows only through alpha and the indicator.
            Image(
                painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .height(28.dp)
                    .width(28.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.black_100))
            )
            Text(
                text,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.black_100),
                fontSize = dpToSp(12.dp),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(18.dp)
            )
        }
    }
}

/**
 * Placeholder that PayCode shows when the state carries an empty code string: a 180 by 180 blank
 * QR image, with an alert icon and a type-specific message centred over it.
 */
@Composable
fun EmptyPayCode(type: PayType) {
    Box(contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.empty_qrcode),
            contentDescription = "",
            modifier = Modifier
                .width(180.dp)
                .height(180.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_alert),
                contentDescription = "",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.black_900))
            )
            // The when is used as an expression with no else branch, so it must cover every
            // PayType case. Adding a case to PayType stops this from compiling until a message is
            // chosen here.
            val emptyText = when (type) {
                PayType.StoredValue -> stringResource(id = R.string.empty_stored_value_code)
                PayType.CreditCard -> stringResource(id = R.string.empty_credit_card_code)
            }
            Text(
                text = emptyText,
                color = colorResource(id = R.color.black_900),
                fontSize = dpToSp(12.dp),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(18.dp)
            )
        }
    }
}

/**
 * Bottom tab bar of the pay code card, 72dp high, with one equally weighted tab per pay type. Taps
 * on the tab that is already selected are ignored, so onSelect fires only when the type actually
 * changes. For example, with type = CreditCard, tapping the credit card tab does nothing, and
 * tapping the stored value tab calls onSelect(StoredValue).
 */
@Composable
fun PayTypeSelector(type: PayType, onSelect: (PayType) -> Unit) {
    // Only the bottom corners are rounded, matching the selector's place at the bottom of the
    // rounded PayCode column.
    val shape = RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(MaterialTheme.colors.primary, shape)
    ) {
        // This layer uses the same shape and paints black_800 at 40% alpha over the primary
        // background, so the theme colour is darkened rather than replaced.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(colorResource(R.color.black_800).copy(alpha = 0.4f), shape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PayTypeSelectorItem(
                icon = R.drawable.icon_stored_value,
                text = stringResource(id = R.string.pay_offline_type_stored_value),
                selected = type == PayType.StoredValue,
                modifier = Modifier
                    .weight(1f)
                    .onTap(true) {
                        if (type != PayType.StoredValue) onSelect(PayType.StoredValue)
                    }
            )
            PayTypeSelectorItem(
                icon = R.drawable.icon_credit_card,
                text = stringResource(id = R.string.pay_offline_type_credit_card),
                selected = type == PayType.CreditCard,
                modifier = Modifier
                    .weight(1f)
                    .onTap(true) {
                        if (type != PayType.CreditCard) onSelect(PayType.CreditCard)
                    }
            )
        }
    }
}

/**
 * Collapsible row for the carrier code. With no code set, a tap on the row calls onClick instead
 * of expanding. With a code set, the row toggles expanded, and a separate edit icon calls onClick.
 * The expanded panel shows the optional barcode bitmap above the code text.
 */
@Composable
fun CarrierCode(carrierCode: String, bitmap: ImageBitmap?, onClick: () -> Unit) {
    // Kept across recompositions but not reset when carrierCode changes. If the code is cleared
    // while the row is expanded and later set again, the panel opens again on its own.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.black_100), RoundedCornerShape(4.dp))
            .onTap(true) {
                // An empty code leaves nothing to expand, so the tap goes straight to onClick;
                // PayOfflineScreen passes a CarrierSelectAction here.
                if (carrierCode.isEmpty()) {
                    onClick()
                } else {
                    expanded = !expanded
                }
            },
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.pay_offline_carrier_title),
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(id = R.color.black_900),
                    fontSize = dpToSp(14.dp),
                    lineHeight = dpToSp(21.dp)
                )
                // Shows the not-set placeholder string when carrierCode is empty, otherwise the
                // code itself.
                Text(
                    text = if (carrierCode.isEmpty()) {
                        stringResource(id = R.string.pay_offline_carrier_not_set)
                    } else {
                        carrierCode
                    },
                    modifier = Modifier.padding(start = 6.dp),
                    color = colorResource(id = R.color.black_700),
                    fontSize = dpToSp(13.dp),
                    lineHeight = dpToSp(19.dp)
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The edit icon exists only when a code is set, because with no code the whole row
                // already routes taps to onClick.
                if (carrierCode.isNotEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_common_edit),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .height(24.dp)
                            .width(24.dp)
                            .onTap(true) { onClick() },
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.black_500))
                    )
                }
                // The arrow turns 180 degrees while expanded. It follows the flag alone, not
                // whether the panel below is visible.
                Image(
                    painter = painterResource(id = R.drawable.icon_common_down_tiny),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .height(24.dp)
                        .width(24.dp)
                        .rotate(if (expanded) 180f else 0f),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_500))
                )
            }
        }
        // Both conditions are needed. The expanded flag alone can be left true from an earlier
        // code, and without a code the panel has nothing to show.
        AnimatedVisibility(visible = expanded && carrierCode.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(id = R.color.black_300))
                )
                // With no bitmap, the panel shows only the divider and the code text.
                bitmap?.let {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Image(
                            painter = BitmapPainter(it),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .height(64.dp)
                                .fillMaxWidth(),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
                Text(
                    text = carrierCode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 16.dp),
                    color = colorResource(id = R.color.black_800),
                    fontSize = dpToSp(13.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(19.dp)
                )
            }
        }
    }
}

/**
 * Tappable 48dp row with a label and a right chevron. The whole row forwards taps to onClick,
 * which defaults to a no-op.
 */
@Composable
fun CouponEntry(onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.black_100), RoundedCornerShape(4.dp))
            .onTap(true) { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.pay_offline_coupon_entry),
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(id = R.color.black_900),
            fontSize = dpToSp(14.dp),
            lineHeight = dpToSp(21.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.icon_common_right_tiny),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 14.dp)
                .height(24.dp)
                .width(24.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.black_500))
        )
    }
}

/**
 * Entry point of the screen. It applies the wallet theme, then stacks the carrier code row, the
 * coupon entry and, when payCodeState is non-null, the pay code card. These sit in a vertically
 * scrolling column with 12dp between items. All interaction leaves through the callback
 * parameters; the screen holds no payment state of its own.
 */
@Composable
fun PayOfflineScreen(
    themeColor: WalletThemeColor,
    payCodeState: PayCodeState?,
    carrierCode: String,
    bitmap: ImageBitmap? = null,
    onRefresh: () -> Unit = {},
    onCarrierSelect: (ManageDestination) -> Unit = {},
    onTypeSelect: (PayType) -> Unit = {}
) {
    // Only primary, secondary and surface are replaced; copy keeps the rest of the current
    // MaterialTheme colours. Children read primary for selected borders and the selector
    // background, and surface for the stored value amount.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = Color(themeColor.primary),
            secondary = Color(themeColor.minor),
            surface = Color(themeColor.highlight)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 15.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // remember keyed on onCarrierSelect builds the CarrierSelectAction wrapper once. It
            // rebuilds the wrapper only when a different callback instance arrives, so CarrierCode
            // is not handed a new object on every recomposition.
            CarrierCode(carrierCode, bitmap, remember(onCarrierSelect) { CarrierSelectAction(onCarrierSelect) })
            // The coupon row gets a CarrierCodeEditClick wrapped around the same onCarrierSelect,
            // remembered under the same key.
            CouponEntry(remember(onCarrierSelect) { CarrierCodeEditClick(onCarrierSelect) })
            // With a null payCodeState, the pay code card, its footer and the type selector are
            // all left out.
            payCodeState?.let {
                PayCode(
                    state = it,
                    onRefresh = onRefresh,
                    onTypeSelect = onTypeSelect
                )
            }
        }
    }
}

/**
 * Footer for credit card payment: a centred horizontal list of cards, an info bar for the current
 * card, and an instalment banner when that card supports it. A null card list returns before
 * anything is drawn. The info bar falls back to a red no-card warning whenever the current index
 * is null or out of range.
 */
@Composable
fun CreditCardPayCodeFooter(state: PayOfflineCreditCardState) {
    val cards = state.cards ?: return
    val idx = state.currentCardIndex
    // The card carousel needs both a non-empty list and an index. An empty list still reaches the
    // info bar below.
    if (cards.isNotEmpty() && idx != null) {
        // Scrolling selection and taps on an item both go through state.onSelect with the item
        // index, so the state object owns the current index.
        CenteredLazyRow(
            list = cards,
            state = state.listState,
            currentIndex = idx,
            onSelect = { state.onSelect(it) },
            itemContent = { i, data ->
                CreditCardItem(
                    data = data,
                    selected = state.currentCardIndex == i
                ) { state.onSelect(i) }
            }
        )
    }
    // getOrNull turns an out-of-range index into null instead of throwing. For example, with two
    // cards and currentCardIndex = 5, card is null and the warning branch is drawn.
    val card = idx?.let { cards.getOrNull(it) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(colorResource(id = R.color.black_200))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (card == null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.icon_alert),
                    contentDescription = "",
                    modifier = Modifier
                        .height(13.dp)
                        .width(13.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.red_500))
                )
                Text(
                    text = stringResource(id = R.string.pay_offline_no_credit_card),
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(id = R.color.red_500),
                    fontSize = dpToSp(14.dp),
                    lineHeight = dpToSp(21.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        } else {
            // weight(1f, false) lets the card details shrink without filling the row, which leaves
            // room for the add-card link on the right.
            Row(modifier = Modifier.weight(1f, false), verticalAlignment = Alignment.CenterVertically) {
                // For an expired card, both the brand image and the number row are drawn at half
                // alpha.
                Image(
                    painter = card.imageUrl.asPainter(),
                    contentDescription = "",
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp)
                        .alpha(if (card.expired) 0.5f else 1f)
                )
                Column(modifier = Modifier.padding(start = 8.dp), verticalArrangement = Arrangement.Top) {
                    Row(
                        modifier = Modifier.alpha(if (card.expired) 0.5f else 1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The number takes the leftover width and ellipsizes, so the detail text
                        // beside it keeps its full length on one line.
                        Text(
                            text = card.cardNumber,
                            modifier = Modifier.weight(1f, false),
                            color = colorResource(id = R.color.black_900),
                            fontSize = dpToSp(14.dp),
                            lineHeight = dpToSp(21.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = card.detail,
                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                            color = colorResource(id = R.color.black_900),
                            fontSize = dpToSp(14.dp),
                            lineHeight = dpToSp(21.dp),
                            maxLines = 1
                        )
                    }
                    if (card.expired) {
                        Text(
                            text = stringResource(id = R.string.credit_card_expired),
                            color = colorResource(id = R.color.red_500),
                            fontSize = dpToSp(12.dp),
                            lineHeight = dpToSp(18.dp),
                            maxLines = 1
                        )
                    }
                }
            }
        }
        // all returns true for an empty list, so with no cards the add link appears next to the
        // no-card warning. With cards, it appears only when every one is expired; for example,
        // three cards with one still valid hide it.
        if (cards.all { it.expired == true }) {
            Row(
                modifier = Modifier.onTap(true) { state.onAddCardClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.pay_offline_add_credit_card),
                    color = colorResource(id = R.color.black_700),
                    fontSize = dpToSp(14.dp),
                    lineHeight = dpToSp(21.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_common_right_tiny),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_700))
                )
            }
        }
    }
    // The comparison with true makes a null card skip the banner. Inside, the smart cast lets the
    // click pass the current card's uuid to onInstalmentClick.
    if (card?.instalmentAvailable == true) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.orange_500))
                .onTap(true) { state.onInstalmentClick(card.uuid) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Joins the description and the entry text with one space in a single Text, with the
            // entry part coloured blue_400, so both wrap as one paragraph.
            val string = buildAnnotatedString {
                withStyle(style = SpanStyle(color = colorResource(id = R.color.black_900))) {
                    append(stringResource(id = R.string.pay_offline_instalment_desc))
                }
                append(" ")
                withStyle(style = SpanStyle(color = colorResource(id = R.color.blue_400))) {
                    append(stringResource(id = R.string.pay_offline_instalment_entry))
                }
            }
            Text(string, fontSize = dpToSp(14.dp), fontWeight = FontWeight.Bold, lineHeight = dpToSp(21.dp))
        }
    }
}

/**
 * Tile for one credit card in the carousel. Selection enlarges it from 94x56 to 106x66dp, makes it
 * fully opaque instead of 30% alpha, rounds the corners more and uses the theme primary colour for
 * the border. An expired card gets the grey black_300 background instead of black_100.
 */
@Composable
fun CreditCardItem(data: CreditCardItemState, selected: Boolean, onClick: () -> Unit) {
    val height = if (selected) 66.dp else 56.dp
    val width = if (selected) 106.dp else 94.dp
    val alpha = if (selected) 1f else 0.3f
    val radius = if (selected) 5.dp else 3.dp
    // shadow is not drawn as elevation; it only offsets the brand image from the bottom-end
    // corner. When selected, that is 4 + 4 = 8dp at the end and 4dp at the bottom; otherwise it is
    // 4 + 2 = 6dp and 2dp.
    val shadow = if (selected) 4.dp else 2.dp
    val backgroundRes = if (data.expired == true) R.color.black_300 else R.color.black_100
    val borderColor = if (selected) MaterialTheme.colors.primary else colorResource(id = R.color.black_600)
    val background = colorResource(id = backgroundRes)
    // The alpha is applied to the whole Surface, so the border, text and image fade together.
    Surface(modifier = Modifier.alpha(alpha), shape = RoundedCornerShape(radius), color = background, border = BorderStroke(1.dp, borderColor)) {
        // onTap receives !selected, the same argument position PayCode fills with refreshEnabled,
        // so the selected tile's tap setting differs from that of the others.
        Box(
            modifier = Modifier
                .height(height)
                .width(width)
                .onTap(!selected) { onClick() }
        ) {
            Column(modifier = Modifier.padding(horizontal = 10.dp), verticalArrangement = Arrangement.Top) {
                Text(
                    text = data.detail,
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(id = R.color.black_900),
                    fontSize = dpToSp(12.dp),
                    lineHeight = dpToSp(18.dp)
                )
                if (data.expired == true) {
                    Text(
                        text = stringResource(id = R.string.credit_card_expired),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(id = R.color.red_500),
                        fontSize = dpToSp(11.dp),
                        lineHeight = dpToSp(16.dp)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 4.dp + shadow, bottom = shadow),
                contentAlignment = Alignment.BottomEnd
            ) {
                Image(
                    painter = data.imageUrl.asPainter(),
                    contentDescription = "",
                    modifier = Modifier.width(20.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Footer for stored value payment: a centred list of stored value cards and, for the current card,
 * a bar with its number, formatted balance and an entry link. Unlike the credit card footer, it
 * shows no warning when no card is selected; the bar is simply left out.
 */
@Composable
fun StoredValuePayCodeFooter(state: PayOfflineStoredValueState) {
    val cards = state.cards
    val idx = state.currentCardIndex
    // An empty but non-null list still builds the carousel here, whereas CreditCardPayCodeFooter
    // requires a non-empty list.
    if (cards != null && idx != null) {
        CenteredLazyRow(
            list = cards,
            state = state.listState,
            currentIndex = idx,
            onSelect = { state.onSelect(it) },
            itemContent = { i, data -> StoredValueCardItem(data, state.currentCardIndex == i) { state.onSelect(i) } }
        )
    }
    // A null index returns from the composable, and a null list or an out-of-range index leaves
    // the bar out through the safe calls. For example, with one card and index 1, getOrNull yields
    // null and nothing follows the carousel.
    cards?.getOrNull(idx ?: return)?.let { card ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(colorResource(id = R.color.black_200))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = card.cardNumber,
                    modifier = Modifier,
                    color = colorResource(id = R.color.black_600),
                    fontSize = dpToSp(11.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(16.dp)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(id = R.string.pay_offline_stored_value_amount),
                        color = colorResource(id = R.color.black_900),
                        fontSize = dpToSp(14.dp),
                        lineHeight = dpToSp(21.dp)
                    )
                    // The balance is formatted by formatAmount with the card's currency. It is
                    // coloured with MaterialTheme surface, which inside PayOfflineScreen comes
                    // from themeColor.highlight.
                    Text(
                        text = formatAmount(card.amount, card.currency),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colors.surface,
                        fontSize = dpToSp(14.dp),
                        lineHeight = dpToSp(21.dp)
                    )
                }
            }
            // The entry link passes the whole current card to onEntryClick, not its index.
            Row(
                modifier = Modifier.onTap(true) { state.onEntryClick(card) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.pay_offline_stored_value_entry),
                    color = colorResource(id = R.color.black_700),
                    fontSize = dpToSp(14.dp),
                    lineHeight = dpToSp(21.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_common_right_tiny),
                    contentDescription = "",
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_700))
                )
            }
        }
    }
}

/**
 * Pay code card: a 180dp code area, a refresh row, the footer for the current pay type and the
 * type selector at the bottom. The code area picks its content in order. A bitmap wins; failing
 * that, an empty code string shows EmptyPayCode, and a null code with no bitmap leaves the area
 * blank.
 */
@Composable
fun PayCode(state: PayCodeState, onRefresh: () -> Unit, onTypeSelect: (PayType) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.black_100), RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp)
                .height(180.dp),
            contentAlignment = Alignment.Center
        ) {
            // Copied to a local val so the null check smart-casts for the BitmapPainter below.
            val bitmap = state.bitmap
            when {
                bitmap != null -> {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(id = R.string.stop_before_transaction_completed),
                            color = colorResource(id = R.color.black_900),
                            fontSize = dpToSp(12.dp),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Image(
                            painter = BitmapPainter(bitmap),
                            modifier = Modifier
                                .width(180.dp)
                                .height(180.dp),
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
                // Only an empty string reaches EmptyPayCode. A null code makes the comparison
                // false and falls to the empty else branch.
                state.code?.isEmpty() == true -> EmptyPayCode(type = state.type)
                else -> {}
            }
        }
        // The row keeps its 8dp top and 20dp bottom padding even when refreshArg is null.
        // state.refreshEnabled is passed as the first argument of onTap.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp)
                .onTap(state.refreshEnabled) { onRefresh() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // refreshArg is the format argument of pay_offline_refresh_code. When it is null,
            // neither the reload icon nor the text is drawn.
            state.refreshArg?.let { arg ->
                Image(
                    painter = painterResource(id = R.drawable.icon_reload),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .height(16.dp)
                        .width(16.dp),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_500))
                )
                Text(
                    text = stringResource(id = R.string.pay_offline_refresh_code, arg),
                    color = colorResource(id = R.color.black_600),
                    fontSize = dpToSp(11.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(16.dp)
                )
            }
        }

        // Each type shows its footer only when the matching footer state is present. For example,
        // a StoredValue type with only creditCardFooter set shows no footer.
        when (state.type) {
            PayType.StoredValue -> state.storedValueFooter?.let { StoredValuePayCodeFooter(it) }
            PayType.CreditCard -> state.creditCardFooter?.let { CreditCardPayCodeFooter(it) }
            else -> {}
        }
        // The selector always receives the current type, so it can ignore taps on the active tab.
        PayTypeSelector(state.type, onTypeSelect)
    }
}

/**
 * Tile for one stored value card. Selection raises the height from 56 to 66dp, removes the 50%
 * alpha, rounds the corners more and switches the border to the theme primary colour. ImageCard
 * receives the same default member card drawable for both placeholder and error, and an empty
 * name.
 */
@Composable
fun StoredValueCardItem(data: StoredCardCode, selected: Boolean, onClick: () -> Unit) {
    val height = if (selected) 66.dp else 56.dp
    val alpha = if (selected) 1f else 0.5f
    val radius = if (selected) 5.dp else 3.dp
    val borderColor = if (selected) MaterialTheme.colors.primary else colorResource(id = R.color.black_300)
    Surface(
        modifier = Modifier.alpha(alpha),
        shape = RoundedCornerShape(radius),
        border = BorderStroke(1.dp, borderColor)
    ) {
        ImageCard(
            imageUrl = data.imageUrl,
            name = "",
            modifier = Modifier
                .height(height)
                .onTap(!selected) { onClick() },
            placeholder = painterResource(id = R.drawable.member_card_default),
            error = painterResource(id = R.drawable.member_card_default),
            contentScale = ContentScale.FillHeight
        )
    }
}
