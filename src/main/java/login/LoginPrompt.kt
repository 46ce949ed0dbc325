package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.R

/** In place of a member's content while nobody is logged in: why, and a button that [onClick]s to log in. */
@Composable
fun LoginPrompt(onClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.coupon_take_login_dialog_message))
        Button(onClick, Modifier.padding(top = 12.dp)) {
            Text(stringResource(R.string.login_main_login_btn))
        }
    }
}
