/*
 * Lays out a vertical form in code: a country spinner, a phone-type text field, a red error line
 * hidden at first, and a button labelled with the platform's OK string. The host fills the spinner
 * and sets both callbacks through setCountries, reads the trimmed number through currentInput, and
 * uses showError and resetInput to update the form.
 */
package com.torlanix.module.coupon.uiv2.transfer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.text.InputType
import sc.CountryItem

/** Phone number input of the coupon transfer page: country chooser, number field, inline error and submit. */
class PhoneInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val countrySpinner = Spinner(context)
    private val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE }
    private val error = TextView(context).apply { setTextColor(Color.RED); visibility = View.GONE }
    private val submit = Button(context).apply { text = context.getString(android.R.string.ok) }

    /**
     * Trimmed, so leading and trailing spaces never reach the caller.
     */
    val currentInput: String get() = input.text.toString().trim()

    init {
        orientation = VERTICAL
        addView(countrySpinner)
        addView(input)
        addView(error)
        addView(submit)
    }

    /** Shows [countries] (one chooser entry each, the selected one chosen); picks go to [onSelect], the button to [onSubmit]. */
    fun setCountries(countries: List<CountryItem>, onSelect: (CountryItem) -> Unit, onSubmit: () -> Unit) {
        // With one country or none there is nothing to choose, so the chooser hides.
        countrySpinner.visibility = if (countries.size > 1) View.VISIBLE else View.GONE
        // The old listener is detached first, so swapping the adapter and selection can't report a
        // pick to the previous callback.
        countrySpinner.onItemSelectedListener = null
        countrySpinner.adapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_item, countries.map { "${it.name} +${it.displayCountryCode}" }
        )
        val selected = countries.indexOfFirst { it.selected }
        // With no item marked selected, the spinner stays on its default position.
        if (selected >= 0) countrySpinner.setSelection(selected, false)
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A spinner reports its initial selection once laid out, and the comparison with
                // selected keeps that report away from onSelect. selected is fixed at setup, so a
                // later pick of that same index is also skipped; when nothing was marked (selected
                // is -1), position 0 does reach onSelect.
                if (position != selected) onSelect(countries[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // Replaces any earlier submit handler.
        submit.setOnClickListener { onSubmit() }
    }

    fun showError(message: String) {
        error.text = message
        // An empty message hides the line instead of showing a blank red row.
        error.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun resetInput() {
        // Clears the number only; any error text stays.
        input.setText("")
    }
}
