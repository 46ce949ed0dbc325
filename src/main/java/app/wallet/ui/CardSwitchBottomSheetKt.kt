/*
 * Builds a bottom sheet where the user picks one card from a list with radio buttons and then
 * confirms the choice. CardSwitchBottomSheetScreen keeps the chosen index in local state and draws
 * one CardSwitchItem per entry. Tapping the confirm button reports that index through onConfirm,
 * while the close icon calls onDismiss. CardSwitchItem pairs a radio button with a row chosen by
 * the entry's type, and taps on either part go back through the same onClick that updates the
 * screen's state.
 */
package app.wallet.ui

import common.DrawableRes
import common.StringRes
import res.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Sheet body whose height is capped at a share of the screen height. The list between the header
 * and the confirm button scrolls when the entries do not fit.
 */
@Composable
fun CardSwitchBottomSheetScreen(
    heightRatio: Float,
    colors: WalletThemeColor?,
    title: String?,
    selectedIndex: Int?,
    items: List<Validatable<*>>?,
    onDismiss: () -> Unit,
    onConfirm: (selected: Int) -> Unit
) = run {
    // If any of these four inputs is null, the composable emits nothing, so the sheet shows empty
    // rather than partly filled.
    if ((title != null) && (selectedIndex != null) && (items != null) && (colors != null)) {
        // The cap is display height in pixels times heightRatio, rounded, then converted to dp.
        // For example, 2000 px times 0.6 gives 1200 px, which is 400 dp at density 3.
        val maxHeightDp = with(LocalDensity.current) {
            (LocalContext.current.resources.displayMetrics.heightPixels * heightRatio).roundToInt().toDp()
        }
        // The nested scroll interop connection passes the list's scroll events to an enclosing
        // View-based scrolling parent, so dragging the list and dragging the sheet cooperate.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeightDp)
                .background(
                    color = colorResource(id = ColorRes.black_100),
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top
        ) {
            // The title fills the whole width and is centred, while the close icon is aligned to
            // the end on top of it. This keeps the title centred regardless of the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    fontSize = 16.dp.asSp(),
                    lineHeight = 24.dp.asSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier.padding(end = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The 24 dp square is the tap area, and the 5 dp padding applied after
                    // clickableV shrinks only the drawn icon inside it.
                    Image(
                        modifier = Modifier
                            .height(24.dp)
                            .width(24.dp)
                            .clickableV(true) {
                                onDismiss()
                            }
                            .padding(all = 5.dp),
                        painter = painterResource(id = DrawableRes.icon_common_close),
                        contentDescription = "",
                    )
                }
            }

            // The state is created once from the initial selectedIndex. Because remember has no
            // key, a later change to selectedIndex from the caller does not reset it.
            val selectedState = remember { mutableStateOf(selectedIndex) }
            // weight with fill = false lets the list take only the height it needs, up to what is
            // left. This keeps the confirm button below it within the height cap.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                // Each row compares its own position with the state, so exactly one row shows as
                // selected when the index is in range, and none when it is not.
                items.forEachIndexed { index, value ->
                    CardSwitchItem(
                        item = value,
                        selected = index == selectedState.value,
                        onClick = { selectedState.value = index }
                    )
                }
            }
            // Confirm reports the current index even when it still equals the initial
            // selectedIndex; colors.primary tints the button and colors.minor its label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .height(44.dp)
                    .roundedBackgroundV(
                        roundedCornerRatio = 4f,
                        color = Color(colors.primary)
                    )
                    .clickableV(true) { onConfirm(selectedState.value) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = StringRes.dialog_confirm),
                    color = Color(colors.minor),
                    fontSize = 14.dp.asSp(),
                    lineHeight = 18.dp.asSp(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * One selectable line: a radio button followed by a detail row that fills the rest of the width.
 */
@Composable
fun CardSwitchItem(
    item: Validatable<*>,
    selected: Boolean,
    onClick: () -> Unit
) = run {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(id = ColorRes.default_blue),
            unselectedColor = colorResource(id = ColorRes.neutral),
            disabledColor = colorResource(id = ColorRes.black_400)
        )
        // The radio is disabled when the entry is not valid. Its click is ignored while already
        // selected, so repeat taps do not call onClick again.
        RadioButton(
            selected = selected,
            onClick = { if (!selected) onClick() },
            enabled = item.isValid(),
            colors = colors
        )
        // An entry that is neither of these two types shows only its radio button, because this
        // when is a statement and needs no else branch.
        when (item) {
            is StoredValueSwitchData -> {
                StoredValueCardItem(
                    item = item,
                    selected = selected,
                    modifier = Modifier.weight(1f),
                    onClick = onClick
                )
            }
            is CreditCardData -> {
                CreditCardItem(
                    item = item,
                    selected = selected,
                    modifier = Modifier.weight(1f),
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun StoredValueCardItem(
    item: StoredValueSwitchData,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = run {
    // Stored value rows are clickable only when valid and not selected, so a tap on an invalid
    // stored value row does not select it.
    Row(
        modifier = modifier
            .clickableV(item.isValid() && !selected) { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bordered, rounded frame around the card icon loaded from iconSource. The same default
        // member-card drawable is passed for both painter parameters of ImageCard.
        Surface(
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(width = 1.dp, color = colorResource(id = ColorRes.black_300))
        ) {
            ImageCard(
                url = item.iconSource,
                modifier = Modifier.width(30.dp),
                herbDrawableCard = painterResource(id = DrawableRes.member_card_default),
                failedDrawableCard = painterResource(id = DrawableRes.member_card_default),
                scale = ContentScale.FillWidth,
                contentDescription = ""
            )
        }
        // The title and info texts sit side by side with the same style, separated only by start
        // padding.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = item.title,
            color = colorResource(id = ColorRes.black_800),
            fontSize = 14.dp.asSp(),
            lineHeight = 21.dp.asSp()
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = item.info,
            color = colorResource(id = ColorRes.black_800),
            fontSize = 14.dp.asSp(),
            lineHeight = 21.dp.asSp()
        )
    }
}

/**
 * Credit card detail row. The icon comes from a local drawable id instead of a URL.
 */
@Composable
fun CreditCardItem(
    item: CreditCardData,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = run {
    // Row taps depend on item.available and not on isValid(), which controls whether the radio
    // button is enabled. The two flags can therefore allow different parts of the line to be
    // tapped.
    Row(
        modifier = modifier
            .clickableV(item.available && !selected) { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillWidth scales the icon to the 30 dp width and keeps its aspect ratio, so its height
        // follows the drawable's proportions.
        Image(
            modifier = Modifier.width(30.dp),
            painter = painterResource(id = item.iconRes),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = item.title,
            color = colorResource(id = ColorRes.black_800),
            fontSize = 14.dp.asSp(),
            lineHeight = 21.dp.asSp()
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = item.info,
            color = colorResource(id = ColorRes.black_800),
            fontSize = 14.dp.asSp(),
            lineHeight = 21.dp.asSp()
        )
    }
}
