package brivanor.linebind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/**
 * The member zone's LINE binding entry: what binding the LINE account gives, with the first button to bind it
 * ([firstButtonClickListener]) and the second to unbind it ([secondButtonClickListener]); either closes the entry.
 */
class LineBindingEntryDialogFragment : DialogFragment() {
    var firstButtonClickListener: (() -> Unit)? = null
    var secondButtonClickListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        fun button(text: Int, listener: () -> (() -> Unit)?) = Button(ctx).apply {
            setText(text)
            setOnClickListener { dismiss(); listener()?.invoke() }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(ctx).apply { setText(R.string.line_binding_entry_title) })
            addView(TextView(ctx).apply { setText(R.string.line_binding_entry_message) })
            addView(button(R.string.line_binding_bind) { firstButtonClickListener })
            addView(button(R.string.line_binding_unbind) { secondButtonClickListener })
        }
    }
}
