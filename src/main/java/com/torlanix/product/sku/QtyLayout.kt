package com.torlanix.product.sku

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.product.model.SelectedSku
import app.util.ToastHelper
import com.torlanix.R

/** The quantity row of the SKU dialog: minus, the quantity, plus (usable once a SKU is chosen). */
class QtyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /** Live data that always holds a count. */
    class Count(initial: Int) : MutableLiveData<Int>(initial) {
        override fun getValue(): Int = super.getValue()!!
    }

    val qty = Count(1)
    val maxQty = Count(1)

    /** The SKU chosen in the dialog, null before one is. */
    val selectedSkuProperty = MutableLiveData<SelectedSku?>()

    private val minus = Button(context).apply { text = "-" }
    private val qtyText = TextView(context).apply { gravity = Gravity.CENTER; minEms = 2 }
    private val plus = Button(context).apply { text = "+" }

    var onStep: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(qtyText)
        addView(plus)
        minus.isEnabled = false
        plus.isEnabled = false
        minus.setOnClickListener { onStep?.invoke(-1) }
        plus.setOnClickListener { onStep?.invoke(1) }
    }

    /** Shows [value] and lets the buttons go only as far as 1 and the chosen SKU's stock. */
    fun updateQtyButtons(value: Int) {
        qtyText.text = value.toString()
        minus.isEnabled = value > 1
        plus.isEnabled = value < (maxQty.value ?: 1)
    }

    fun showSelectSkuHint() = ToastHelper.show(context, context.getString(R.string.product_sku_select_hint))

    fun showMaxQtyReached(max: Int) = ToastHelper.show(context, context.getString(R.string.product_sku_max_qty_reached, max))

    companion object {
        fun getQtyButton(layout: QtyLayout): Button = layout.plus
    }
}
