package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A deposit amount with the text it shows as. */
typealias StoredValueLabel = StoredValueDisplay

typealias StringResources2 = R.string

/** A credit card a deposit is paid with. */
typealias CreditCardItem = CreditCredItem

/** The passcode keypad's keys, which the deposit keypad shares. */
object PasscodeScreenComponents {
    fun buildKeyList(): List<PinKeyAction> = app.wallet.ui.buildKeyList()
}

/** Runs [onClick] on a tap while [enabled]. */
fun Modifier.clickableItem(enabled: Boolean, onClick: () -> Unit): Modifier = onTap(enabled, onClick)

fun Modifier.clickableIf(enabled: Boolean, onClick: () -> Unit): Modifier = onTap(enabled, onClick)

/** A text cursor of [width] in [color] after the text, while [visible]. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.cursor(color: Color, visible: Boolean, text: AnnotatedString, width: Dp): Modifier = drawWithContent {
    drawContent()
    if (visible) drawLine(color, Offset(size.width, 0f), Offset(size.width, size.height), width.toPx())
}

/** The image at this URL. */
@Composable
fun String.toPainter(): Painter = asPainter()

/** The credit card a deposit is paid with, on [background]; with more than one card, a link to switch. */
@Composable
fun CreditCardItemSection(card: CreditCardItem, background: Color, switchable: Boolean, onSwitch: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "${card.number} ${card.expiry}", color = colorResource(R.color.black_900))
        if (switchable && onSwitch != null) {
            Text(text = stringResource(R.string.switch_card_entry), color = colorResource(R.color.black_700), modifier = Modifier.clickableItem(true, onSwitch))
        }
    }
}

/** A text size of this many dp, whatever the font scale. */
@Composable
fun Dp.toFontSize(): TextUnit = dpToSp(this)

/** A tap on a stored value card that is not the selected one. */
internal class CardClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

object ActionButton {
    /** The selected card's number and balance on a [backgroundColor] band; taps run [onClick] while [enabled]. */
    @Composable
    fun CardDetails(card: CreditCard, backgroundColor: Color, enabled: Boolean, onClick: (() -> Unit)?) {
        Row(Modifier.fillMaxWidth().background(backgroundColor).clickableIf(enabled && onClick != null) { onClick?.invoke() }.padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(card.name, color = colorResource(R.color.black_900))
            Text(card.label.orEmpty(), color = colorResource(R.color.black_900))
        }
    }
}
