package com.torlanix.module.login.forceresetpassword

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torlanix.R
import com.torlanix.module.login.fragments.AbstractLoginFragment
import common.ProgressBarManager

/** Screen where a member whose password must be changed sets a new one under the password rules. */
class ForceResetPasswordFragment : AbstractLoginFragment() {
    lateinit var passwordInput: EditText
    lateinit var passwordRulesDescription: TextView
    lateinit var passwordLengthRule: TextView
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        passwordInput = EditText(ctx).apply {
            hint = getString(R.string.login_register_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        passwordRulesDescription = TextView(ctx).apply { visibility = View.GONE }
        passwordLengthRule = TextView(ctx).apply { visibility = View.GONE }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        ProgressBarManager.instance().bind(progress)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(passwordInput, passwordRulesDescription, passwordLengthRule, progress).forEach { addView(it) }
        }
    }
}
