package com.torlanix.module.login.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.login.callbacks.RegisterInputWatcher
import com.torlanix.R
import common.ProgressBarManager

/**
 * Last registration step: the member sets a password under the shop's password rules; the finish
 * button shows only once something is typed.
 */
class LoginRegisterFragment : AbstractLoginFragment() {
    lateinit var passwordInput: EditText
    lateinit var passwordRulesDescription: TextView
    lateinit var passwordLengthRule: TextView
    lateinit var mBtnDisable: Button
    lateinit var mBtnFinishRegister: Button
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        passwordInput = EditText(ctx).apply {
            hint = getString(R.string.login_register_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        passwordRulesDescription = TextView(ctx).apply { visibility = View.GONE }
        passwordLengthRule = TextView(ctx).apply { visibility = View.GONE }
        mBtnDisable = Button(ctx).apply { text = getString(R.string.login_register_finish); isEnabled = false }
        mBtnFinishRegister = Button(ctx).apply { text = getString(R.string.login_register_finish); visibility = View.GONE }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        passwordInput.addTextChangedListener(RegisterInputWatcher(this))
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(passwordInput, passwordRulesDescription, passwordLengthRule, mBtnDisable, mBtnFinishRegister, progress)
                .forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProgressBarManager.instance().bind(progress)
    }

    fun showLoading() = ProgressBarManager.instance().show()

    fun hideLoading() = ProgressBarManager.instance().hide()
}
