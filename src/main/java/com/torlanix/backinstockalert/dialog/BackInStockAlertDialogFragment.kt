package com.torlanix.backinstockalert.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.ViewClickListener
import com.torlanix.R

/**
 * Asks the member to confirm a back-in-stock subscription: the product and SKU, the email the
 * notice goes to (typed in when none is known) and the subscribe button, which tells [listener]
 * and closes the dialog (ViewClickListener).
 */
class BackInStockAlertDialogFragment : DialogFragment() {
    fun interface Listener { fun onButtonClick() }
    var listener: Listener = Listener {}
    private var emailView: EditText? = null

    /** The email as the member left it. */
    val email: String get() = emailView?.text?.toString()?.trim().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) the dialog has lost the listener that
        // subscribes, so it closes rather than offer a button that subscribes to nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val padding = (16 * resources.displayMetrics.density).toInt()
        emailView = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setHint(R.string.back_in_stock_alert_email_hint)
            setText(args.getString(KEY_EMAIL))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = args.getString(KEY_TITLE) })
            addView(TextView(context).apply { text = args.getString(KEY_SUBTITLE) })
            addView(emailView)
            addView(Button(context).apply {
                setText(R.string.back_in_stock_alert_subscribe)
                setOnClickListener(ViewClickListener(this@BackInStockAlertDialogFragment, 0))
            })
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_EMAIL = "email"

        fun newInstance(title: String, subtitle: String, email: String?) = BackInStockAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subtitle)
                putString(KEY_EMAIL, email)
            }
        }
    }
}
