package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

/** A check box with up to three option check boxes under it; an option without a text is not shown. */
class OptionsCheckGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** What the member checked; an option that is not shown is null. */
    data class CheckResult(
        val checked: Boolean,
        val firstOptionChecked: Boolean? = null,
        val secondOptionChecked: Boolean? = null,
        val thirdOptionChecked: Boolean? = null,
    )

    /** Whether the option check boxes are shown under the main one. */
    class State(var isExpanded: Boolean = true) {
        /** The sub-category views' toggle names the same flag. */
        var isToggled: Boolean by this::isExpanded
    }

    val state = State()

    private val main = CheckBox(context)
    private val options = List(3) { CheckBox(context).apply { visibility = GONE } }

    init {
        orientation = VERTICAL
        addView(main)
        options.forEach { addView(it) }
    }

    fun setTexts(mainText: CharSequence, vararg optionTexts: CharSequence) {
        main.text = mainText
        optionTexts.take(options.size).forEachIndexed { i, text -> options[i].text = text; options[i].visibility = VISIBLE }
    }

    fun setChecked(checked: Boolean) {
        main.isChecked = checked
    }

    /** Shows the options that have a text while the group is expanded, and hides them all when it is not. */
    fun refreshView() {
        options.forEach { it.visibility = if (state.isExpanded && it.text.isNotEmpty()) VISIBLE else GONE }
    }

    fun refresh() = refreshView()

    fun checkResult(): CheckResult {
        val shown = options.map { if (it.visibility == VISIBLE) it.isChecked else null }
        return CheckResult(main.isChecked, shown[0], shown[1], shown[2])
    }
}
