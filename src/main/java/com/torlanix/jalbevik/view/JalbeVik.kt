package com.torlanix.jalbevik.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import toolbox.ToolboxItem

/**
 * The floating toolbox: a column of three buttons (top, middle, bottom) at the page side and the
 * dialog listing its items; the presenter keeps the items and the one last picked.
 */
class JalbeVik @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface ToolboxActionFunction {
        operator fun invoke(view: View): Boolean
    }

    class Presenter {
        var items: List<ToolboxItem> = emptyList()
        private var selected = -1

        fun onItemClick(position: Int) {
            selected = position
        }

        fun getSelectedItem(): ToolboxItem? = items.getOrNull(selected)

        fun clearSelectedItem() {
            selected = -1
        }
    }

    val presenter = Presenter()
    val topView = View(context)
    val middleView = View(context)
    val bottomView = View(context)
    val toolboxDialog by lazy { Dialog(context) }

    init {
        orientation = VERTICAL
        addView(topView)
        addView(middleView)
        addView(bottomView)
    }

    /** The tracked value of an item: its page value, followed by its extra when it has one. */
    fun formatValue(itemValue: ToolboxItem.ItemValue, extra: String?): String =
        if (extra.isNullOrEmpty()) itemValue.value else "${itemValue.value}:$extra"
}
