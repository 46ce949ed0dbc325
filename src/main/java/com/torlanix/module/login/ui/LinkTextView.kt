/*
 * Builds the tip text once at construction and makes two parts of it clickable; LinkMovementMethod
 * is what lets those spans receive taps.
 */
package com.torlanix.module.login.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.loginmodule.R

/** The login tip with two links, the member rights and the privacy policy. */
class LinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * Read only when a link is tapped, so a listener set after construction still takes effect;
     * with none set, a tap does nothing.
     */
    private var memberRightListener: View.OnClickListener? = null
    private var privacyListener: View.OnClickListener? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
        render()
    }

    fun setMemberRightListener(listener: View.OnClickListener) {
        memberRightListener = listener
    }

    fun setPrivacyListener(listener: View.OnClickListener) {
        privacyListener = listener
    }

    private fun render() {
        // The resulting text is the tip, a space, the member-rights label, a space, then the
        // privacy label.
        val text = SpannableStringBuilder(context.getString(R.string.login_main_link_tip)).append(' ')
        link(text, context.getString(R.string.login_main_member_right)) { memberRightListener }
        text.append(' ')
        link(text, context.getString(R.string.login_main_privacy)) { privacyListener }
        setText(text)
    }

    private fun link(text: SpannableStringBuilder, label: String, listener: () -> View.OnClickListener?) {
        val start = text.length
        text.append(label)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span on its label alone, so the space appended after
        // it is not clickable.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener()?.onClick(widget)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
