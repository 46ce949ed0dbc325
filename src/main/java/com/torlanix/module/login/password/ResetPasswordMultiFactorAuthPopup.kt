/*
 * Builds a dialog with one row for each selected MultiFactorAuthItem whose type is email, ID
 * number or birthday, using the list that newInstance stores in the arguments. Binding creates all
 * three rows up front; onCreateView adds only the chosen ones, and confirm walks the same filtered
 * list, so both see the same rows. On confirm each value is trimmed and each blank row shows its
 * warning. Only when no value is blank are the fields passed on through MfaResultCallback.
 */
package com.torlanix.module.login.password

import android.content.Context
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
import app.dialog.MfaResultCallback
import app.dialog.MultiFactorAuthItem
import com.torlanix.R
import com.torlanix.data.model.login.AuthFieldType
import com.torlanix.data.model.login.MultiFactorAuthField

/**
 * Asks a member who forgot the password the fields the shop checks (e-mail, ID number, birthday):
 * a blank one is flagged, and once all are typed [resultCallback] gets them and the popup closes.
 */
class ResetPasswordMultiFactorAuthPopup : DialogFragment() {
    /**
     * Created in onCreateView; confirm reads it, so it exists only once the view has been built.
     */
    lateinit var binding: Binding
    var resultCallback: ((List<MultiFactorAuthField>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun mfaItems(): List<MultiFactorAuthItem> = requireArguments().getSerializable(ITEMS) as List<MultiFactorAuthItem>

    /** The popup's fields, each with the warning shown while it is left blank. */
    class Binding(ctx: Context) {
        val emailField = EditText(ctx).apply { inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT }
        val emailWarning = warning(ctx)
        val idNumberField = EditText(ctx)
        val idNumberWarning = warning(ctx)
        val birthdayField = EditText(ctx)
        val birthdayWarning = warning(ctx)
        val confirm = Button(ctx).apply { setText(R.string.reset_password_mfa_confirm) }
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }

        // Types other than these three have no row and are skipped both when building and when
        // confirming.
        fun row(type: AuthFieldType): Pair<EditText, TextView>? = when (type) {
            AuthFieldType.Email -> emailField to emailWarning
            AuthFieldType.IdNumber -> idNumberField to idNumberWarning
            AuthFieldType.Birthday -> birthdayField to birthdayWarning
            else -> null
        }

        private fun warning(ctx: Context) = TextView(ctx).apply { setText(R.string.reset_password_mfa_required); visibility = View.GONE }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.context)
        binding.root.addView(TextView(inflater.context).apply { setText(R.string.reset_password_mfa_title) })
        for (item in mfaItems().filter { it.selected }) {
            val (field, warning) = binding.row(item.type) ?: continue
            // getValue throws for a missing key, but row() has already let through only the three
            // types that HINTS holds.
            field.hint = getString(HINTS.getValue(item.type))
            binding.root.addView(field)
            binding.root.addView(warning)
        }
        binding.confirm.setOnClickListener { confirm() }
        binding.root.addView(binding.confirm)
        return binding.root
    }

    /** The ID number is sent in capitals; while a field is blank the popup stays open. */
    private fun confirm() {
        val fields = mfaItems().filter { it.selected }.mapNotNull { item ->
            val (field, warning) = binding.row(item.type) ?: return@mapNotNull null
            // For an ID number, " a1234 " becomes "A1234"; other fields are only trimmed.
            val value = field.text.toString().trim().let { if (item.type == AuthFieldType.IdNumber) it.uppercase() else it }
            // Every confirm sets each row's warning again, so a field filled in since the last try
            // loses its warning.
            warning.visibility = if (value.isBlank()) View.VISIBLE else View.GONE
            MultiFactorAuthField(item.type.name, value)
        }
        // Any blank value keeps the popup open with its warnings showing, and nothing is sent.
        if (fields.any { it.value.isNullOrBlank() }) return
        MfaResultCallback(this)(fields)
    }

    companion object {
        private const val ITEMS = "items"
        private val HINTS = mapOf(
            AuthFieldType.Email to R.string.reset_password_mfa_email,
            AuthFieldType.IdNumber to R.string.reset_password_mfa_id_number,
            AuthFieldType.Birthday to R.string.reset_password_mfa_birthday,
        )

        fun newInstance(items: List<MultiFactorAuthItem>) = ResetPasswordMultiFactorAuthPopup().apply {
            // Copied into an ArrayList so the list can be put into the Bundle as a Serializable.
            arguments = Bundle().apply { putSerializable(ITEMS, ArrayList(items)) }
        }

        /** [n] in two digits: 5 gives "05". */
        @JvmStatic
        fun twoDigits(n: Int): String = "%02d".format(n)
    }
}
