/*
 * Draws the code verification form as one stateless column. Every value it shows comes in through
 * its parameters, and every action goes back out through the callbacks held in codeState and
 * resendState. The caller therefore owns the code text, the error and the countdown, and must feed
 * changes back for the screen to update.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Verify screen: the phone the code was sent to, the code field with its error message, the verify
 * button and the resend entry, which counts down while a sent code is still valid.
 */
@Composable
fun VerifyScreen(
    @androidx.annotation.ColorInt primaryColor: Int,
    @androidx.annotation.ColorInt secondaryColor: Int,
    phoneNumber: String,
    seconds: Int,
    codeState: CodeState,
    resendState: ResendState,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.verify_code_sent, phoneNumber), color = colorResource(R.color.black_900), fontSize = dpToSp(15.dp))
        // The validity line appears only while seconds is positive; at 0 or below it is left out
        // entirely rather than showing zero.
        if (seconds > 0) {
            Text(stringResource(R.string.verify_code_valid, seconds), color = colorResource(R.color.black_700), fontSize = dpToSp(13.dp))
        }
        // The field shows codeState.code and hands each edit to codeState.update, so typed text
        // appears only once the caller passes the new value back.
        TextField(
            value = codeState.code,
            onValueChange = codeState.update,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            label = { Text(stringResource(R.string.verify_code_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        // Nothing is drawn while errorMessage is null; Incorrect picks the incorrect-code text,
        // and any other type falls back to the invalid-code text.
        codeState.errorMessage?.let { type ->
            val text = if (type == ErrorMessageType.Incorrect) R.string.verify_code_incorrect else R.string.verify_code_invalid
            Text(stringResource(text), color = colorResource(R.color.red_500), fontSize = dpToSp(13.dp))
        }
        // Verify stays disabled while the field is empty, so codeState.verify never runs with an
        // empty code.
        Button(
            onClick = codeState.verify,
            enabled = codeState.code.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(primaryColor), contentColor = Color(secondaryColor)),
        ) {
            Text(stringResource(R.string.verify_code_submit))
        }
        // Resend needs both resendEnabled and an empty time. While time holds text, for example a
        // remaining countdown, the button is disabled and shows the countdown string in place of
        // the resend label.
        TextButton(onClick = resendState.resend, enabled = resendState.resendEnabled && resendState.time.isEmpty()) {
            Text(
                if (resendState.time.isEmpty()) stringResource(R.string.verify_code_resend)
                else stringResource(R.string.verify_code_resend_countdown, resendState.time),
                color = Color(primaryColor),
            )
        }
    }
}
