/*
 * One option group: a title over a row of buttons, and the row is rebuilt each time the observed
 * chip list changes. bindOptions ties that observation to the owner's lifecycle. A tap hands its
 * item to the listener, which is read at click time, so it can be set before or after binding.
 */
package com.torlanix.product.sku.productskuoption

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.product.chip.SkuOptionChipItem

/** One SKU option of the SKU dialog: its title and a button per choice; the chosen one is marked. */
class ProductSkuOptionView(context: Context) : LinearLayout(context) {
    private val titleText = TextView(context)
    private val chips = LinearLayout(context).apply { orientation = HORIZONTAL }
    private var onOptionClick: ((SkuOptionChipItem) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(chips)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setOnOptionClick(listener: (SkuOptionChipItem) -> Unit) {
        onOptionClick = listener
    }

    fun bindOptions(owner: LifecycleOwner, items: LiveData<List<SkuOptionChipItem>>) {
        items.observe(owner) { list ->
            chips.removeAllViews()
            // Hidden items get no button; disabled ones are shown but take no clicks.
            list.filter { it.visible }.forEach { item ->
                chips.addView(Button(context).apply {
                    text = item.label
                    isEnabled = item.enabled
                    isSelected = item.selected
                    setTextColor(if (item.selected) Color.WHITE else Color.BLACK)
                    setBackgroundColor(if (item.selected) Color.rgb(0x1E, 0x6F, 0xD9) else Color.rgb(0xEE, 0xEE, 0xEE))
                    setOnClickListener { onOptionClick?.invoke(item) }
                })
            }
        }
    }
}
