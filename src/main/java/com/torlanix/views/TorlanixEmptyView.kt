package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.ui.common.EmptyView

/** The app's empty-state view; it remembers the image and wording it was built with so they can be restored. */
class TorlanixEmptyView(context: Context, attrs: AttributeSet?) : EmptyView(context, attrs) {
    private val defaultImage = imageView.drawable
    private val defaultWording: CharSequence? = titleView.text
    private val defaultWordingVisibility = titleView.visibility

    val emptyBtn: TextView get() = buttonView

    override fun getGlobalStyleColor(): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
        return value.data
    }

    fun hide() {
        visibility = GONE
    }

    /** Puts back the original image, wording and centred position, leaving visibility as is. */
    fun showDefault() {
        imageView.setImageDrawable(defaultImage)
        titleView.text = defaultWording
        titleView.visibility = defaultWordingVisibility
        setDefaultPosition()
    }

    /** Restores the defaults and hides the view. */
    fun reset() {
        showDefault()
        hide()
    }

    fun setDefaultPosition() {
        gravity = Gravity.CENTER
        centerContent()
    }

    fun setEmptyWording(wording: CharSequence?) {
        titleView.text = wording
        titleView.visibility = VISIBLE
    }
}
