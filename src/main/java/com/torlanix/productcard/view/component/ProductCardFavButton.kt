package com.torlanix.productcard.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The favourite (heart) toggle on a product card. */
class ProductCardFavButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {
    val checked: Boolean get() = isChecked

    /** Sets the state and jumps the drawable straight to it, so recycled cards don't animate. */
    fun setCheckWithoutAnimation(checked: Boolean) {
        isChecked = checked
        jumpDrawablesToCurrentState()
    }

    /** A tap leaves the state to the card's click handler, which flips it and adds or removes the favourite. */
    override fun toggle() {}
}
