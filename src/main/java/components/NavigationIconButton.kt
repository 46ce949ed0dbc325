package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The top bar's navigation (hamburger) button, with its title beside it when there is one. */
@Composable
fun NavigationIconButton(title: String, contentDescription: String, action: () -> Unit) {
    Row {
        IconButton(onClick = action) { Icon(Icons.Filled.Menu, contentDescription) }
        if (title.isNotEmpty()) Text(title)
    }
}
