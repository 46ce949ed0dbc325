package com.torlanix.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.GraphqlFlowHelper
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import ixrorix.filter.FilterItem
import ixrorix.filter.SearchHeaderItem
import ixrorix.filter.SearchSuggestItem
import ixrorix.filter.SearchTextFilterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger
import search.SearchHistoryStore
import search.SuggestKeywordMapper

/**
 * The search page rows: with an empty query the recent searches (the "default items"), while
 * typing the keywords the server suggests.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    /** Rows built from two sources at once (e.g. history and suggestions). */
    class CombinedResult(val items: List<Any?>)

    private val history = SearchHistoryStore(application)
    private var suggestJob: Job? = null
    val items = ArrayList<Any?>()
    val itemsLiveData = MutableLiveData<ArrayList<Any?>>()

    fun clearItems() = items.clear()

    /** A "recent searches" header (tapping it clears them) and the recent keywords, newest first. */
    fun createDefaultItems(): List<Any?> {
        val keywords = history.getHistory().asReversed()
        if (keywords.isEmpty()) return emptyList()
        val title = getApplication<Application>().getString(R.string.hp_search_history)
        return listOf(SearchHeaderItem(title, true)) + keywords.map { SearchTextFilterItem().apply { text = it } }
    }

    fun removeDefaultItems() {
        items.removeAll { it is SearchHeaderItem || it is SearchTextFilterItem }
        itemsLiveData.value = items
    }

    fun showDefaultItems() {
        clearItems()
        items.addAll(createDefaultItems())
        itemsLiveData.value = items
    }

    /** Empties the recent searches (the preference SearchHistoryStore keeps them in). */
    fun clearHistory() {
        getApplication<Application>().getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE)
            .edit().remove("historyItem").apply()
        showDefaultItems()
    }

    /** Replaces the suggestions with the server's for the text; an empty text keeps the rows. */
    fun searchQuery(text: String) {
        suggestJob?.cancel()
        if (text.isEmpty()) return
        suggestJob = viewModelScope.launch {
            try {
                val data = GraphqlFlowHelper.execute(Android_searchSuggestKeywordsQuery(AppConfig2.getShopId(), text))?.data
                val suggestions = data?.let(SuggestKeywordMapper).orEmpty().filterNotNull().map { SearchSuggestItem(it) }
                items.removeAll { it is SearchSuggestItem }
                items.addAll(suggestions)
                itemsLiveData.value = items
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /** Keeps a searched keyword in the recent searches. */
    fun submitQuery(query: String) {
        if (query.isNotBlank()) history.addHistory(query.trim())
    }

    /** The keyword of a tapped row, if it has one. */
    fun keywordOf(item: Any?): String? = (item as? FilterItem)?.data as? String
}
