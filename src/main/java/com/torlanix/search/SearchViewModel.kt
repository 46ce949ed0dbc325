package com.torlanix.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter.FilterOptions
import app.api2.GraphqlFlowHelper
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.AppSettingConfig
import datasource.SearchCache
import io.reactivex.disposables.CompositeDisposable
import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import ixrorix.filter.FilterItem
import ixrorix.filter.SearchHeaderItem
import ixrorix.filter.SearchSuggestItem
import ixrorix.filter.SearchTextFilterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.ErrorLogger
import search.SearchHistoryStore
import search.SearchPageRecommendARepo
import search.SearchRepository
import search.SearchResultPageRecommendARepo
import search.SuggestKeywordMapper

/**
 * The search page rows: with an empty query the recent searches and the shop's hot keywords (the
 * "default items"), while typing the keywords the server suggests.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    /** Rows built from two sources at once (e.g. history and suggestions). */
    class CombinedResult(val items: List<Any?>)

    private val history = SearchHistoryStore(application)
    private val repository = SearchRepository(
        SearchCache(), SearchPageRecommendARepo(application), SearchResultPageRecommendARepo(application), AppSettingConfig(application),
    )
    private val disposables = CompositeDisposable()
    private var hotKeywords: List<String> = emptyList()
    private var suggestJob: Job? = null
    val items = ArrayList<Any?>()
    val itemsLiveData = MutableLiveData<ArrayList<Any?>>()

    fun clearItems() = items.clear()

    /**
     * A "recent searches" header (tapping it clears them) and the recent keywords, newest first;
     * then a "popular searches" header and the hot keywords. A section without keywords is left out.
     */
    fun createDefaultItems(): List<Any?> {
        val context = getApplication<Application>()
        val keywords = history.getHistory().asReversed()
        val recent = if (keywords.isEmpty()) emptyList() else listOf(SearchHeaderItem(context.getString(R.string.hp_search_history), true)) + keywordItems(keywords)
        val hot = if (hotKeywords.isEmpty()) emptyList() else listOf(SearchHeaderItem(context.getString(R.string.search_hot_keywords))) + keywordItems(hotKeywords)
        return recent + hot
    }

    private fun keywordItems(keywords: List<String>) = keywords.map { SearchTextFilterItem().apply { text = it } }

    /** The search page's recommended products, once loaded; none while the shop turns them off. */
    val recommendProducts = MutableLiveData<FilterOptions>()

    fun loadRecommendProducts() {
        val recommendRepo = repository.searchPageRecommendProductARepo
        if (recommendRepo.enabled) viewModelScope.launch { recommendProducts.value = recommendRepo.getRecommendProducts() }
    }

    /** Fetches the shop's hot keywords once; while the query is empty they show at once. */
    fun loadHotKeywords() {
        disposables.add(repository.getHotKeywords().subscribe({ list ->
            hotKeywords = list.mapNotNull { it?.keyword }
            if (items.none { it is SearchSuggestItem }) showDefaultItems()
        }, { ErrorLogger.log(it as? Exception ?: Exception(it)) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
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

    /** A keyword searched, whose result page the search page opens. */
    val searchSubmitted = SingleLiveEvent<String>()

    /** Keeps a searched keyword in the recent searches and has its result page opened. */
    fun submitQuery(query: String) {
        if (query.isBlank()) return
        history.addHistory(query.trim())
        searchSubmitted.value = query.trim()
    }

    /** The keyword of a tapped row, if it has one. */
    fun keywordOf(item: Any?): String? = (item as? FilterItem)?.data as? String
}
