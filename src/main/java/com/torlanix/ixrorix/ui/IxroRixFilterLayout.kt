/*
 * Builds a row of filter radio buttons from a list of filter items and tracks which one is chosen.
 * populateFilters adds one button per item and checks a starting button without firing click
 * handling. A tap, or select, goes through clickListener, which records the chosen item, then
 * tells the item listener and the attached search dropdown. getDefaultSelectedItem reports the
 * current choice, or an empty item before any is set.
 */
package com.torlanix.ixrorix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import appresources.StoredValueDeposit
import com.torlanix.ixrorix.order.ISearchDropdownView
import ixrorix.view.IxroRixFilterRadioButton
import searchorder.SearchCallbacks
import searchorder.SearchDropdownHost
import app.ui.ixrorix.ItemClickListener
import staffboardmodel.FilterItem

class IxroRixFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), SearchCallbacks, SearchDropdownHost {
    /** The search order layout inflated into this one, which holds the radio group. */
    val inflatedView: View = LayoutInflater.from(context).inflate(ContentLayoutIds.search_order_layout, this, true)

    /**
     * Told of each tapped filter; it may be null, and then taps only update the selection and
     * dropdown.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * The currently chosen item. It is set by the initial check in populateFilters and replaced on
     * every tap.
     */
    private var defaultSelectedItem: FilterItem? = null
    private val radioGroupLazy = lazy { requireViewById<RadioGroup>(ResourceIds.RadioGroup) }
    private val radioGroup by radioGroupLazy
    private var searchDropdownView: ISearchDropdownView? = null

    /**
     * Views that are not filter radio buttons, or that carry no data, are ignored.
     */
    var clickListener: OnClickListener = OnClickListener { view ->
        val selectedItem = (view as? IxroRixFilterRadioButton)?.getData() ?: return@OnClickListener
        defaultSelectedItem = selectedItem
        itemClickListener?.onItemClick(view, selectedItem)
        searchDropdownView?.updateFilterItem(selectedItem)
    }

    fun populateFilters(
        filter: List<FilterItem>,
        selected: FilterItem?,
    ) {
        // Buttons are appended, so a second call adds to the existing buttons rather than
        // replacing them.
        for (item in filter) {
            radioGroup.addView(
                IxroRixFilterRadioButton(
                    context,
                    StoredValueDeposit.OrderRadioButtonStyle,
                ).apply {
                    setData(item)
                    setButtonText(item.title.orEmpty())
                    setOnClickListener(clickListener)
                },
            )
        }
        // The selection is matched by values, not identity. Example: if selected has the same
        // values as the third item, the index is 2. A null selection or no match gives null, and
        // the first button is checked.
        val defaultFilterIndex: Int? = selected?.let { filterItem ->
            filter.withIndex().firstOrNull {
                it.value.values == filterItem.values
            }?.index
        }
        setDefaultSelectedItem(defaultFilterIndex)
    }

    private fun setDefaultSelectedItem(index: Int?) {
        // An empty group leaves the selection unset, so the getter falls back to an empty item.
        if (radioGroup.childCount != 0) {
            val defaultView = radioGroup.getChildAt(index ?: DEFAULT_INDEX) as IxroRixFilterRadioButton?
            defaultSelectedItem = defaultView?.getData()
            // Checking alone does not call the click listener, so neither the item listener nor
            // the dropdown hears of this start state.
            defaultView?.setChecked(true)
        }
    }

    fun getDefaultSelectedItem(): FilterItem = this@IxroRixFilterLayout.defaultSelectedItem ?: FilterItem()

    /** Chooses [item]'s button (matched by `values`) as if tapped; null or no match chooses the first, the filter's default. */
    fun select(item: FilterItem?) {
        // Every child is cast to the filter button type, so the group must hold only such buttons.
        val buttons = (0 until radioGroup.childCount).map { radioGroup.getChildAt(it) as IxroRixFilterRadioButton }
        (buttons.firstOrNull { item != null && it.getData()?.values == item.values } ?: buttons.firstOrNull())?.run {
            setChecked(true)
            // performClick runs clickListener, so the listener and dropdown are updated just as
            // for a real tap.
            performClick()
        }
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun setISearchDropdownView(dropdownView: ISearchDropdownView?) {
        searchDropdownView = dropdownView
    }

    override fun onSearchCleared() {

    }

    override fun onSearchReset() {

    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
