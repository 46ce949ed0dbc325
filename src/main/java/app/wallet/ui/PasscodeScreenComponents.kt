/*
 * Draws a passcode screen as a column holding a header and then a keypad grid. PasscodeScreen
 * places Passcode above CustomKeyboard and passes them the same color, the key callbacks and the
 * state. Inside the grid, a full-width row of links from PasscodeEntry may come first, then the
 * twelve keys from buildKeyList, then a full-width footer. Taps on the links call the state's
 * onForget and onBiometrics.
 */
package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun CustomKeyboard(
    @androidx.annotation.ColorInt color: Int,
    appendDigit: (String) -> Unit,
    back: () -> Unit,
    modifier: Modifier = Modifier,
    state: PasscodeState = PasscodeState(),
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalArrangement = Arrangement.Center,
    ) {


        // The link row is added only when at least one link is visible, so the grid never starts
        // with an empty row.
        if (state.showForget || state.showBiometrics) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                PasscodeEntry(color, state)
            }
        }
        // buildKeyList gives 12 keys, so the three fixed columns fill exactly four rows: 1-3, 4-6,
        // 7-9, then Clear, 0 and Backspace.
        val keys = buildKeyList()
        // The content type mapper and the item content both read the same keys list, so index i
        // refers to the same key in each.
        items(
            count = keys.size,
            contentType = IndexedListMapper(NullMapper, keys),
            itemContent = KeyboardKeyContent(keys, color, appendDigit, back),
        )

        // The footer spans maxLineSpan, which is 3 here, so it sits alone on a row below the keys.
        item(span = { GridItemSpan(maxLineSpan) }, content = Grant.keyboardFooter)
    }
}

@Composable
internal fun PasscodeEntry(
    @androidx.annotation.ColorInt color: Int,
    state: PasscodeState,
) {
    // Each visible link has weight 1F, so a single link takes the full width and two links split
    // it equally.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {

        // Padding comes before clickable, so the 40dp bottom padding is outside the tappable area.
        if (state.showForget) Text(
            text = stringResource(R.string.passcode_enter_forget_entry),
            modifier = Modifier
                .weight(1F)
                .padding(bottom = 40.dp)
                .clickable { state.onForget() },
            color = Color(color),
            fontSize = 14.dp.textSize,
            textAlign = TextAlign.Center,
            lineHeight = 21.dp.textSize,
        )
        if (state.showBiometrics) Text(
            text = stringResource(R.string.passcode_enter_biometrics_entry),
            modifier = Modifier
                .weight(1F)
                .padding(bottom = 40.dp)
                .clickable { state.onBiometrics() },
            color = Color(color),
            fontSize = 14.dp.textSize,
            textAlign = TextAlign.Center,
            lineHeight = 21.dp.textSize,
        )
    }
}

@Composable
internal fun PasscodeScreen(
    title: String,
    extra: Int,
    @androidx.annotation.ColorInt color: Int,
    @androidx.annotation.ColorInt accent: Int,

    // custom keyboard
    appendDigit: (String) -> Unit,
    back: () -> Unit,

    // extra
    content: (@Composable () -> Unit)? = null,
    state: PasscodeState = PasscodeState(),
) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The header and the keypad get the same color, so the title, the links and the keys share
        // one text color.
        Passcode(title, color, accent, content = content)
        CustomKeyboard(color, appendDigit, back, state = state)
    }
}

@Composable
internal fun Passcode(
    title: String,
    @androidx.annotation.ColorInt color: Int,
    @androidx.annotation.ColorInt accent: Int,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        val t = 18.dp.textSize
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 150.dp, end = 15.dp),
            color = Color(color),
            fontSize = t,
            textAlign = TextAlign.Center,
        )

        // The row is inset 80dp on each side, and SpaceBetween puts the first and last of the six
        // items at those inset edges.
        LazyRow(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .padding(horizontal = 80.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The count is fixed at six and does not depend on the state or on how many digits
            // have been entered.
            items(
                6,
                itemContent = CardSwitchViewModel(accent, color),
            )
        }


        // The extra content is drawn last, below the row of six items, and only when it is not
        // null.
        content?.invoke()
    }
}

// Keypad order: digits 1-9, then the bottom row.
internal fun buildKeyList(): ArrayList<PinKeyAction> {
    val list = ArrayList<PinKeyAction>()
    for (i in 1..9) list.add(PinKeyAction.Digit(i))
    // Clear goes at index 9, after digits 1-9 at indexes 0-8, so Digit(0) lands at index 10, the
    // middle of the bottom row.
    list += PinKeyAction.Clear.INSTANCE
    list += PinKeyAction.Digit(0)
    list += PinKeyAction.Backspace.INSTANCE
    return list
}
