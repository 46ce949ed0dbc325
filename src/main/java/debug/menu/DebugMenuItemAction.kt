package debug.menu

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.launch.StringIds

/** Runs the chosen menu entry: an action runs, a nested list opens, a switch asks on or off, a text input asks for its value first. */
fun DebugMenuItem.action(context: Context) {
    when (this) {
        is ActionItem -> execute()
        is NestedListItem -> ListDialog(title, options, context).show2()
        is SwitchItem -> AlertDialog.Builder(context)
            .setMessage(title)
            .setPositiveButton(context.getString(StringIds.open_mode)) { _, _ -> execute(true) }
            .setNegativeButton(context.getString(StringIds.close_mode)) { _, _ -> execute(false) }
            .show()
        is TextInputItem -> {
            val input = EditText(context).apply { setText(defaultValue) }
            AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ -> execute(input.text.toString()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
