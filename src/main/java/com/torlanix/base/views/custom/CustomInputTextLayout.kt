package com.torlanix.base.views.custom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A text field in a frame; [text] is what is typed. */
class CustomInputTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText = EditText(context, attrs).also { it.id = NO_ID; addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var text: String?
        get() = editText.text?.toString()
        set(value) = editText.setText(value)

    fun setTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    /** Shakes the field to tell of an error in what is typed; [listener] hears when it ends. */
    fun playErrorAnimation(listener: Animator.AnimatorListener) {
        ObjectAnimator.ofFloat(this, TRANSLATION_X, 0f, 24f, -24f, 12f, -12f, 0f).setDuration(400).apply { addListener(listener) }.start()
    }

    fun playAnimation(listener: Animator.AnimatorListener) = playErrorAnimation(listener)
}
