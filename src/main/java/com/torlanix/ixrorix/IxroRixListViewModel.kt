package com.torlanix.ixrorix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ixrorix.IxroRixHolderData
import app.ui.ixrorix.IxroRixRepository
import app.ui.ixrorix.PagingMode
import app.ui.ixrorix.model.FilterGroup
import app.ui.ixrorix.model.FilterItem
import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.KeyInput
import com.torlanix.graphql.api.type.PagingInput
import ixrorix.IxroRixData
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.PagingInfo

/**
 * The staff board list's state: the works loaded so far with their paging, and the loading and
 * refreshing flags. A failed load keeps the works already shown.
 */
class IxroRixListViewModel(private val repository: IxroRixRepository = IxroRixRepository()) : ViewModel() {
    val holderData = MutableLiveData<IxroRixHolderData>()
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    /** The board's filters (sort, content, brand), as the first load gives them. */
    val filterGroup = MutableLiveData<FilterGroup>()
    /** The choice made in each filter, by its place; none until one is chosen. */
    val selection = arrayOfNulls<FilterItem>(3)
    private val works = ArrayList<IxroRixData>()
    private var paging: PagingInfo? = null
    private var filters: ArrayList<KeyInput?>? = null
    private var generation = 0

    /** NORMAL loads the board from its first page, LOAD_MORE the page after the last one; past the end nothing is asked. */
    fun load(mode: PagingMode) {
        val skip = if (mode == PagingMode.NORMAL) 0 else paging?.next ?: return
        if (skip < 0 || (loading.value == true && mode != PagingMode.NORMAL)) return
        loading.value = true
        val gen = ++generation
        viewModelScope.launch {
            try {
                val page = PagingInput(Input.optional(PAGE_SIZE), skip)
                val result = if (mode == PagingMode.NORMAL) repository.loadBoardAndFilters(page, filters)
                else repository.loadWorks(page, filters)
                if (gen != generation) return@launch
                if (mode == PagingMode.NORMAL) works.clear()
                if (filterGroup.value == null) result.filterGroup?.let { filterGroup.value = it }
                works += result.items
                paging = result.pagingInfo
            } catch (e: Exception) {
                ErrorLogger.log(e)
            } finally {
                if (gen != generation) return@launch
                holderData.value = IxroRixHolderData(ArrayList(works), paging)
                loading.value = false
                refreshing.value = false
            }
        }
    }

    /** Chooses [item] in the filter at [place] and loads the board again with the works the choices keep. */
    fun choose(place: Int, item: FilterItem) {
        selection[place] = item
        setFilter(selection.toList())
    }

    /** Sets the choice of each filter by its place (null clears them all) and loads the board again with the works they keep. */
    fun setFilter(items: List<FilterItem?>?) {
        selection.indices.forEach { selection[it] = items?.getOrNull(it) }
        filters = ArrayList(selection.filter { !it?.values.isNullOrEmpty() }.map { KeyInput(it!!.key.orEmpty(), it.values) })
        load(PagingMode.NORMAL)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
