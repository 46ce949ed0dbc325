/*
 * Renders a payment confirmation sheet: an optional header with an expiry date and amount, a
 * scrollable list of payment methods with an overlaid scrollbar, an add-card row and a confirm
 * button. None of these composables holds selection state. Which method and instalment are
 * selected, and which are enabled, come from the PaymentTypeState and MethodGroup objects. Taps
 * are only reported through callbacks, so the caller must recompose with new data before a change
 * shows. ConfirmToPayScreen feeds each method to MethodItem. MethodItem picks a row layout by
 * method type and adds instalment chips under a selected card. Scrollbar reads the same
 * ScrollState as the list.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import q.ImageCard
import res.ColorRes
import app.wallet.ui.ComposeUtils
import app.wallet.ui.DrawableRes2
import app.wallet.ui.StringRes2
import app.wallet.ui.PendingPaymentData
import app.wallet.ui.CreditCardMethod
import app.wallet.ui.StoredValueMethod
import app.wallet.ui.PaymentTypeState
import app.wallet.ui.MethodGroup
import app.wallet.ui.WalletThemeColor
import app.wallet.ui.roundedBackground

/**
 * Stateless entry point: everything drawn is derived from the parameters. canConfirm alone decides
 * whether the confirm button reacts and which colour it uses. Passing null for pendingPayment
 * drops the header, and passing null for methodGroup drops the list and the button.
 */
@Composable
internal fun ConfirmToPayScreen(
    themeColor: WalletThemeColor,
    pendingPayment: PendingPaymentData?,
    methodGroup: MethodGroup?,
    canConfirm: Boolean,
    onSelectMethod: (PaymentTypeState) -> Unit,
    onSelectInstalment: (BackInStockBinding) -> Unit,
    onAddCreditCard: () -> Unit,
    onStoredValue: (String) -> Unit,
    onConfirmClick: () -> Unit,
) {
    // Copies the current Material colours and replaces three slots with the wallet theme.
    // Descendants read primary for the enabled confirm button, secondary for its label, and
    // surface for the amount, the no-method message and the stored-value card number.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = Color(themeColor.primary),
            secondary = Color(themeColor.minor),
            surface = Color(themeColor.highlight)
        ),
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both header lines are emitted only when pendingPayment is non-null. The expiry text
            // fills the expiryDisplayDate value into a formatted string resource.
            pendingPayment?.let { pendingPayment ->
                Text(
                    modifier = Modifier.padding(top = 15.dp),
                    text = stringResource(StringRes2.confirm_to_pay_expiry_date, pendingPayment.expiryDisplayDate),
                    color = colorResource(ColorRes.black_800),
                    fontWeight = FontWeight.Bold,
                    fontSize = ComposeUtils.textSize(11.dp),
                    lineHeight = ComposeUtils.textSize(16.dp),
                )
                Text(
                    modifier = Modifier.padding(top = 15.dp),
                    text = pendingPayment.formattedAmount,
                    color = MaterialTheme.colors.surface,
                    fontWeight = FontWeight.Bold,
                    fontSize = ComposeUtils.textSize(40.dp),
                    lineHeight = ComposeUtils.textSize(58.dp),
                )
            }
            // The list, the add-card row, the warning and the confirm button all sit inside this
            // let, so a null methodGroup leaves only the header. The Box below takes weight(1f),
            // meaning all vertical space the header and button leave free, so the list scrolls
            // inside it while the button stays beneath it.
            methodGroup?.let { methodGroup ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // One ScrollState is shared by the scrolling Column and the Scrollbar, so the
                    // thumb follows the list's offset. The Box aligns children TopEnd, which
                    // places the scrollbar at the top right over the list.
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Methods are drawn in list order. Whether each one is selected comes from
                        // its own isSelected() result, not from any index kept here.
                        methodGroup.methods.forEach { method ->
                            MethodItem(
                                item = method,
                                selected = method.isSelected(),
                                onSelectMethod = onSelectMethod,
                                onSelectInstalment = onSelectInstalment,
                                onStoredValue = onStoredValue
                            )
                        }
                        if(!methodGroup.showAddCard) {
                            // The enabled flag passed to ComposeUtils.clickable is the constant
                            // true, so this row always reports taps through onAddCreditCard. The
                            // second padding is chained onto the Modifier that
                            // ComposeUtils.clickable returns.
                            Row(
                                modifier = ComposeUtils.clickable(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(top = 6.dp),
                                    true
                                ) {
                                    onAddCreditCard()
                                }
                                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(DrawableRes2.icon_plus),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .height(16.dp)
                                        .width(16.dp),
                                    colorFilter = ColorFilter.tint(colorResource(ColorRes.blue_500))
                                )
                                Text(
                                    modifier = Modifier.padding(start = 8.dp),
                                    text = stringResource(StringRes2.add_credit_card_entry),
                                    color = colorResource(ColorRes.blue_500),
                                    fontSize = ComposeUtils.textSize(14.dp),
                                    lineHeight = ComposeUtils.textSize(21.dp),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                    // Declared after the list Column, so inside the Box it is drawn on top of the
                    // list rather than beside it.
                    Scrollbar(
                        state = scrollState,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(end = 8.dp)
                    )
                }
                val enabled = canConfirm
                // With canConfirm false the button is filled with the fixed grey resource instead
                // of the theme primary, and the explanatory text below is shown above it.
                val backgroundColor = if(enabled) MaterialTheme.colors.primary else colorResource(
                    ColorRes.black_400
                )
                // This message appears only while confirming is not possible. It is placed between
                // the scroll area and the button.
                if(!enabled) {
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = stringResource(StringRes2.no_valid_transaction_method),
                        color = MaterialTheme.colors.surface,
                        fontSize = ComposeUtils.textSize(14.dp),
                        lineHeight = ComposeUtils.textSize(18.dp),
                        textAlign = TextAlign.Center
                    )
                }
                // The same enabled value is passed to ComposeUtils.clickable, so the grey button
                // does not call onConfirmClick.
                Box(
                    modifier = ComposeUtils.clickable(
                        roundedBackground(
                            rounded = 4f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp)
                                .height(44.dp), color = backgroundColor
                        ),
                        enabled
                    ) {
                        onConfirmClick()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(StringRes2.direct_pay),
                        color = MaterialTheme.colors.secondary,
                        fontSize = ComposeUtils.textSize(14.dp),
                        lineHeight = ComposeUtils.textSize(18.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Emits the method row and, when applicable, the instalment chips as two siblings with no wrapping
 * layout. They therefore land directly in the caller's Column and get its 6dp spacing between
 * them. The selected state is supplied by the caller rather than read from item here.
 */
@Composable
fun MethodItem(
    item: PaymentTypeState,
    selected: Boolean,
    onSelectMethod: (PaymentTypeState) -> Unit,
    onSelectInstalment: (BackInStockBinding) -> Unit,
    onStoredValue: (String) -> Unit,
) {
    // isEnabled() drives only the radio button. The type-specific rows below decide their own
    // clickability from expired and disabled flags.
    val enabled = item.isEnabled()
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .padding(end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = { if(!selected) onSelectMethod(item) },
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(ColorRes.default_blue),
                unselectedColor = colorResource(
                    ColorRes.neutral
                ),
                disabledColor = colorResource(
                    ColorRes.black_400
                ),
            )
        )
        // Only the two known method types get a detail row. Any other PaymentTypeState shows just
        // the radio button.
        when(item) {
            is CreditCardMethod -> CreditCardTransItem(item = item, onSelect = onSelectMethod)
            is StoredValueMethod -> StoredValueTransItem(item = item, onSelect = onSelectMethod, onStoredValue = onStoredValue)
            else -> {}
        }
    }
    // Instalment chips appear only under the selected credit card, and only when its instalments
    // list is non-null and non-empty. The chip tap is forwarded unchanged to onSelectInstalment.
    if(selected) {
        (item as? CreditCardMethod)?.let { creditCardMethod ->
            creditCardMethod.instalments?.takeIf { !it.isEmpty() }?.let { _ ->
                CreditCardInstalment(creditCardMethod) { onSelectInstalment(it) }
            }
        }
    }
}

/**
 * Draws a card row whose icon and text fade when the card is expired. Tapping it selects the
 * method unless the card is expired or disabled.
 */
@Composable
fun CreditCardTransItem(
    item: CreditCardMethod,
    onSelect: (PaymentTypeState) -> Unit,
) {
    // Clickability requires both flags to be false. For example, an expired card that is not
    // disabled still ignores taps on this row.
    Row(
        modifier = ComposeUtils.clickable(
            Modifier.fillMaxWidth(),
            !item.expired && !item.disabled
        ) { onSelect(item) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Maps the brand string through CreditCardType.fromName to one of four brand icons. Any
        // other result falls back to the generic card drawable.
        val cardIcon: Int = when(CreditCardType.fromName(item.brand)){
            CreditCardType.Visa ->  DrawableRes2.icon_visa
            CreditCardType.MasterCard ->  DrawableRes2.icon_master
            CreditCardType.JCB ->  DrawableRes2.icon_jcb
            CreditCardType.UnionPay ->  DrawableRes2.icon_unionpay
            else ->  DrawableRes2.creditcard_input
        }
        // The same alpha value is applied to the icon, the label, the title and the detail. The
        // red expired label is left at full opacity so it stays readable.
        val alpha = if(item.expired) 0.5f else 1f
        Image(
            painter = painterResource(id = cardIcon),
            contentDescription = "",
            modifier = Modifier
                .width(30.dp),
            alpha = alpha
        )
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.alpha(alpha),
                    text = stringResource(StringRes2.credit_card),
                    color = colorResource(ColorRes.black_800),
                    fontSize = ComposeUtils.textSize(14.dp),
                    lineHeight = ComposeUtils.textSize(21.dp)
                )
                // The subtitle chip is hidden for expired cards and also when subtitle is null.
                if(!item.expired) {
                    item.subtitle?.let { subtitle ->
                        Text(
                            modifier = roundedBackground(
                                rounded = 4f,
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = colorResource(ColorRes.black_300)
                            )
                                .padding(horizontal = 4.dp),
                            text = subtitle,
                            color = colorResource(ColorRes.black_700),
                            fontSize = ComposeUtils.textSize(11.dp),
                            lineHeight = ComposeUtils.textSize(16.dp)
                        )
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is capped at 100dp and one line, ending in an ellipsis. This keeps
                // room for the detail text and the expired label in the same row.
                Text(
                    modifier = Modifier.widthIn(max = 100.dp).alpha(alpha),
                    text = item.title,
                    color = colorResource(ColorRes.black_700),
                    fontSize = ComposeUtils.textSize(11.dp),
                    lineHeight = ComposeUtils.textSize(16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp).alpha(alpha),
                    text = item.detail,
                    color = colorResource(ColorRes.black_700),
                    fontSize = ComposeUtils.textSize(11.dp),
                    lineHeight = ComposeUtils.textSize(16.dp)
                )
                // Shown only for expired cards, after the detail text.
                if(item.expired) {
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = stringResource(StringRes2.credit_card_expired),
                        color = colorResource(ColorRes.red_500),
                        fontSize = ComposeUtils.textSize(11.dp),
                        lineHeight = ComposeUtils.textSize(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders one full-width chip per instalment option, indented under the card row. The chip equal
 * to item.selectedInstalment is drawn in blue, and all others in grey.
 */
@Composable
fun CreditCardInstalment(item: CreditCardMethod, onSelectInstalment: (BackInStockBinding) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 44.dp, end = 54.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Highlighting compares each option with selectedInstalment using ==, which means equals.
        // A null list draws nothing, though MethodItem only calls this with a non-empty list.
        item.instalments?.forEach { instalmentValue ->
            val (backgroundColor, borderColor) = if (instalmentValue == item.selectedInstalment) {
                colorResource(ColorRes.blue_100) to colorResource(ColorRes.blue_400)
            } else {
                colorResource(ColorRes.black_100) to colorResource(ColorRes.black_400)
            }
            // Chips are always clickable, including the one already highlighted. A tap on it sends
            // the same option to onSelectInstalment again.
            Text(
                modifier = ComposeUtils.clickable(
                    roundedBackground(
                        rounded = 5f,
                        modifier = Modifier.fillMaxWidth(),
                        color = backgroundColor
                    )
                        .border(
                            width = 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(size = 5.dp)
                        ),
                    true
                ) { onSelectInstalment(instalmentValue) }
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                text = instalmentValue.label,
                color = colorResource(ColorRes.black_900),
                fontSize = ComposeUtils.textSize(12.dp),
                lineHeight = ComposeUtils.textSize(18.dp),
            )
        }
    }
}

/**
 * Splits the row into two tap targets. The left part selects this stored-value method, and the
 * right part reports the method's id through onStoredValue.
 */
@Composable
fun StoredValueTransItem(
    item: StoredValueMethod,
    onSelect: (PaymentTypeState) -> Unit,
    onStoredValue: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the selectable part all the width not used by the action on the right.
        // It ignores taps while item.disabled is true.
        Row(
            modifier = ComposeUtils.clickable(
                Modifier.weight(1f),
                !item.disabled
            ) { onSelect(item) }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(
                    1.dp,
                    colorResource(id = ColorRes.black_300)
                )
            ) {
                // The icon is loaded from iconUrl. The same default drawable is used both while
                // loading and on failure, so the slot always shows an image.
                ImageCard.show(
                    imageUrl = item.iconUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .width(30.dp),
                    defaultImage = painterResource(DrawableRes2.member_card_default),
                    errorImage = painterResource(DrawableRes2.member_card_default),
                    contentScale = ContentScale.FillWidth
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(StringRes2.stored_value_amount),
                        color = colorResource(ColorRes.black_800),
                        fontSize = ComposeUtils.textSize(14.dp),
                        lineHeight = ComposeUtils.textSize(21.dp)
                    )
                    // The card number text comes from CardNumberFormatter using the prefix and
                    // suffix. It is coloured with the theme surface slot set in
                    // ConfirmToPayScreen.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp),
                        text = CardNumberFormatter.format(item.cardPrefix, item.cardSuffix),
                        color = MaterialTheme.colors.surface,
                        fontSize = ComposeUtils.textSize(14.dp),
                        lineHeight = ComposeUtils.textSize(21.dp)
                    )
                }
                Text(
                    text = item.title,
                    color = colorResource(ColorRes.black_700),
                    fontSize = ComposeUtils.textSize(11.dp),
                    lineHeight = ComposeUtils.textSize(16.dp),
                )
            }
        }
        // The action row is clickable with the constant true, independent of item.disabled. It
        // passes item.id, not the item itself, to onStoredValue.
        Row(
            modifier = ComposeUtils.clickable(
                Modifier.padding(start = 16.dp),
                true
            ) {
                onStoredValue(item.id)
            }
                .padding(start = 16.dp)
                .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringRes2.stored_value_action),
                color = colorResource(ColorRes.black_700),
                fontSize = ComposeUtils.textSize(12.dp),
                lineHeight = ComposeUtils.textSize(18.dp)
            )
            Image(
                painter = painterResource(DrawableRes2.icon_common_right_tiny),
                contentDescription = "",
                modifier = Modifier
                    .height(16.dp),
                colorFilter = ColorFilter.tint(colorResource(ColorRes.black_700))
            )
        }
    }
}

/**
 * Draws a vertical track and a thumb whose size and position follow state. enabled is only
 * forwarded to the drag handler and defaults to false. The default colours are resolved from
 * resources at the call site because colorResource is composable.
 */
@Composable
fun Scrollbar(
    state: ScrollState,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    width: Dp = 6.dp,
    thumbColor: Color = colorResource(ColorRes.black_600),
    trackColor : Color = colorResource(ColorRes.black_300),
) {
    // ScrollState.maxValue is the largest scroll offset, which is 0 when the content fits. In that
    // case nothing is drawn, not even the track.
    if (state.maxValue > 0) {
        BoxWithConstraints(
            modifier
                .fillMaxHeight()
                .width(width)
                .background(
                    color = trackColor,
                    RoundedCornerShape(width / 2)
                )
        ) {
            val coroutineScope = rememberCoroutineScope()
            val boxHeightPx = with(LocalDensity.current) { maxHeight.toPx() }
            // Total content height is taken as the track height plus the scrollable overflow. For
            // example, a 400px track with maxValue 600 gives 1000px. The thumb height is then
            // 400×400/1000 = 160px. At value 300 its top offset is 300/1000×400 = 120px, and at
            // value 600 it is 240px, so the thumb's bottom reaches 400px. Because contentHeightPx
            // is a Float, state.value is divided in floating point.
            val contentHeightPx = state.maxValue + boxHeightPx
            // The thumb covers the visible share of the content and moves with the scroll offset.
            Box(
                modifier = Modifier
                    .width(width)
                    .padding(
                        top = with(LocalDensity.current) { (state.value / contentHeightPx * boxHeightPx).toDp() }
                    )
                    .height(with(LocalDensity.current) { (boxHeightPx * boxHeightPx / contentHeightPx).toDp() })
                    .background(color = thumbColor, RoundedCornerShape(width / 2))
                    .pointerInput(Unit) {
                        // The handler receives the content-to-track ratio (2.5 in the example
                        // above) and a coroutine scope remembered in composition. pointerInput
                        // keyed on Unit is not restarted on recomposition, so the block keeps the
                        // values it captured when it first ran.
                        thumbDragHandler(enabled, state, contentHeightPx / boxHeightPx, coroutineScope)
                    }
            )
        }
    }
}
