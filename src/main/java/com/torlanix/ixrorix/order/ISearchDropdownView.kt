package com.torlanix.ixrorix.order

import staffboardmodel.FilterItem

/** The dropdown that holds a filter list; told of each choice made in the list. */
fun interface ISearchDropdownView {
    fun updateFilterItem(item: FilterItem)
}
