package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garravio.sdk.wallet.PasscodeUpdateRequest
import com.garravio.sdk.wallet.PasscodeValue

/** The entries above a passcode keyboard: "forgot passcode" and "use biometrics", each shown on its own flag. */
data class PasscodeState(
    val showForget: Boolean = false,
    val showBiometrics: Boolean = false,
    val onForget: () -> Unit = {},
    val onBiometrics: () -> Unit = {},
)

/** How many digits of the passcode are entered, which the position row fills in. */
val LocalPasscodeLength = compositionLocalOf { 0 }

val Dp.textSize: TextUnit
    @Composable get() = dpToSp(this)

/** One key of the passcode keyboard: a digit appends it, backspace removes the last one; the clear cell stays empty. */
fun KeyboardKeyContent(
    keys: List<PinKeyAction>,
    @androidx.annotation.ColorInt color: Int,
    appendDigit: (String) -> Unit,
    back: () -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val key = keys[index]
    Box(modifier = Modifier.fillMaxWidth().height(64.dp), contentAlignment = Alignment.Center) {
        when (key) {
            is PinKeyAction.Digit -> Text(
                text = key.value.toString(),
                modifier = Modifier.clickable { appendDigit(key.value.toString()) },
                color = Color(color),
                fontSize = 24.dp.textSize,
            )
            is PinKeyAction.Backspace -> Image(
                painter = painterResource(R.drawable.icon_backspace),
                contentDescription = "backspace",
                modifier = Modifier.size(28.dp).clickable { back() },
                colorFilter = ColorFilter.tint(Color(color)),
            )
            else -> Unit
        }
    }
}

/** The passcode keyboard's footer: room below the last key row. */
internal object Grant {
    val keyboardFooter: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** One passcode position: filled with [accent] once its digit is entered, outlined in [color]. */
fun CardSwitchViewModel(
    @androidx.annotation.ColorInt accent: Int,
    @androidx.annotation.ColorInt color: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val filled = index < LocalPasscodeLength.current
    Box(
        Modifier.size(14.dp)
            .background(if (filled) Color(accent) else Color.Transparent, CircleShape)
            .border(1.dp, Color(color), CircleShape)
    )
}

/** Errors of setting a passcode that the passcode screens tell the user about. */
enum class WalletUiError { UserStatusIncorrect, PasscodeIncorrect, PasscodeInvalid, PasscodeConfirmedIncorrect, UncaughtError }

/** Checks [newPasscode] as the new passcode of a reset allowed by [grant], without setting it yet. */
suspend fun refreshStateRequest(repo: WalletRepo, accessToken: String, userUuid: String, newPasscode: String, grant: String) =
    repo.api.walletApi2.updatePasscode(accessToken, userUuid, PasscodeUpdateRequest(newPasscode, false, PasscodeValue(grant)))
