package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.einvoice.listeners.SubmitClickListener

/** A bottom button of the product page; a click reports to [listener]. */
class ProductBottomButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    lateinit var listener: Listener

    interface Listener {
        fun onButtonClick()
    }

    init {
        setOnClickListener(SubmitClickListener(this, 1))
    }
}
