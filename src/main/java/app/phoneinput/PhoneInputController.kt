package app.phoneinput

import android.view.View
import android.widget.TextView
import app.loginmodule.R
import com.torlanix.base.views.custom.CustomInputTextLayout

/** Binds the phone number input view (the field and its error text) to its presenter. */
class PhoneInputController(val presenter: PhoneNumberInputPresenter, val view: View) {
    private val input: CustomInputTextLayout? get() = view.rootView.findViewById(R.id.id_et_phone)
    private val error: TextView? get() = view.rootView.findViewById(R.id.text_phone_num_error)

    val cellPhone: String? get() = input?.text

    /** Before a submit: the last error goes and the field gives up the focus (and the keyboard). */
    fun prepareSubmit() {
        refresh()
        stop()
    }

    fun submit() {
        presenter.submit()
    }

    fun showFormatError() {
        error?.apply {
            setText(R.string.login_main_cellphone_format_error_tip)
            visibility = View.VISIBLE
        }
    }

    /** Clears the error after the screen is laid out anew. */
    fun refresh() {
        error?.visibility = View.GONE
    }

    /** Another login way was chosen: the typed number and its error go. */
    fun reset() {
        input?.text = ""
        refresh()
    }

    /** The screen paused: the field gives up the focus (and the keyboard). */
    fun stop() {
        input?.editText?.clearFocus()
    }
}
