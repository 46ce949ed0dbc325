/*
 * Shows debug items as a titled list in an AlertDialog; picking a row dismisses the dialog and
 * then calls that item's action with this context.
 */
package debug.menu

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ListDialog(
    val title: String?,
    val options: List<DebugMenuItem>,
    val context: Context
) {
    /**
     * Labels keep the order of options, so the clicked index selects the matching item.
     */
    val labels: Array<String> = options.map { it.title }.toTypedArray()

    fun show2() {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(title)
        builder.setItems(labels) { dialogInterface, index ->
            dialogInterface.dismiss()

            options[index].action(context)
        }

        builder.show()
    }
}
