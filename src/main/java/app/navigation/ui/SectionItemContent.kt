/*
 * Holds a row's label, flags, modifier and click handler so they can be supplied as a
 * parameterless composable content lambda.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Draws SectionItem again with the stored arguments.
class SectionItemContent(
    val label: String,
    val checked: Boolean,
    val modifier: Modifier,
    val enabled: Boolean,
    val expanded: Boolean,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Every field is forwarded unchanged, including the caller's modifier.
        SectionItem(
            text = label,
            checked = checked,
            modifier = modifier,
            enabled = enabled,
            expanded = expanded,
            onClick = onClick,
        )
    }
}
