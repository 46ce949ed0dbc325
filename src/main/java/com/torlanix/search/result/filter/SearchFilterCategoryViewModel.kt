package com.torlanix.search.result.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.GraphqlFlowHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import kotlinx.coroutines.launch
import logging.ErrorLogger

/** The categories a keyword's products are in (with how many each), and the one chosen to narrow the search by. */
class SearchFilterCategoryViewModel : ViewModel() {
    class CategoryItem(val categoryId: Int, val name: String, val count: Int)

    class Selection(val selectedItem: CategoryItem?)

    val categories = MutableLiveData<List<CategoryItem>>(emptyList())
    val selectionState = MutableLiveData(Selection(null))
    private var keyword: String? = null

    /** Loads the categories of [keyword]'s products, once per keyword; a failed load lists none. */
    fun load(keyword: String) {
        if (this.keyword == keyword) return
        this.keyword = keyword
        viewModelScope.launch {
            try {
                val data = GraphqlFlowHelper.execute(Android_searchFiltersQuery(AppConfig2.getShopId(), keyword))?.data
                categories.value = data?.searchFilters?.category?.items.orEmpty().mapNotNull { item ->
                    item.id?.let { CategoryItem(it, item.name.orEmpty(), item.count ?: 0) }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /** Chooses [item]; choosing the chosen one again drops it. */
    fun select(item: CategoryItem) {
        selectionState.value = Selection(if (selectionState.value?.selectedItem?.categoryId == item.categoryId) null else item)
    }

    fun resetCategory() {
        selectionState.value = Selection(null)
    }
}
