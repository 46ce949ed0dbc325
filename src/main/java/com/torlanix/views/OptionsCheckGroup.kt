package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

/** A check box with up to four option check boxes under it; an option without a text is not shown. */
class OptionsCheckGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** What the member checked; an option that is not shown is null. */
    data class CheckResult(
        val checked: Boolean,
        val firstOptionChecked: Boolean? = null,
        val secondOptionChecked: Boolean? = null,
        val thirdOptionChecked: Boolean? = null,
        val fourthOptionChecked: Boolean? = null,
    )

    /** Whether the option check boxes are shown under the main one. */
    class State(var isExpanded: Boolean = true) {
        /** The sub-category views' toggle names the same flag. */
        var isToggled: Boolean by this::isExpanded
    }

    val state = State()

    /** The filter's check state: "all" and the category, brand, price and other options; [updateChecks] shows it. */
    class Options(
        var checkedAll: Boolean = false,
        var checkedCategory: Boolean = false,
        var checkedBrand: Boolean = false,
        var checkedPrice: Boolean = false,
        var checkedOthers: Boolean = false,
    )

    val options = Options()

    private val main = CheckBox(context)
    private val optionBoxes = List(4) { CheckBox(context).apply { visibility = GONE } }

    init {
        orientation = VERTICAL
        addView(main)
        optionBoxes.forEach { addView(it) }
    }

    fun setTexts(mainText: CharSequence, vararg optionTexts: CharSequence) {
        main.text = mainText
        optionTexts.take(optionBoxes.size).forEachIndexed { i, text -> optionBoxes[i].text = text; optionBoxes[i].visibility = VISIBLE }
    }

    fun setChecked(checked: Boolean) {
        main.isChecked = checked
    }

    /** Shows the options that have a text while the group is expanded, and hides them all when it is not. */
    fun refreshView() {
        optionBoxes.forEach { it.visibility = if (state.isExpanded && it.text.isNotEmpty()) VISIBLE else GONE }
    }

    fun refresh() = refreshView()

    /** Checks the main box as [options] says "all", and the option boxes as its category, brand, price and others. */
    fun updateChecks() {
        main.isChecked = options.checkedAll
        listOf(options.checkedCategory, options.checkedBrand, options.checkedPrice, options.checkedOthers)
            .forEachIndexed { i, checked -> optionBoxes[i].isChecked = checked }
    }

    fun checkResult(): CheckResult {
        val shown = optionBoxes.map { if (it.visibility == VISIBLE) it.isChecked else null }
        return CheckResult(main.isChecked, shown[0], shown[1], shown[2], shown[3])
    }
}
