/*
 * Holds the filter being edited and rebuilds the rows that show it after every change. start seeds
 * it once from the filter info. select, clear, reset and showMore each change the option, the
 * price range or the expanded groups and then call update, which turns them into rows in items.
 * Until start has run, update returns at once, so items stays an empty list.
 */
package com.torlanix.productfilter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.product.tags.FilterTag
import com.torlanix.base.data.productfilter.SelectedItemTag
import filtermodel.FilterItemModel
import searchfilter.SearchFilterInfo
import searchfilter.SearchFilterOption
import searchfilter.SearchFilterType
import searchfilter.buildPayTypeFilter
import searchfilter.buildShippingTypeFilter

/**
 * The product filter's state: the option being edited (price range, pay and shipping types,
 * product tags) and the rows that show it. The first [KEYS_SHOWN] keys of a tag group show until
 * its "show more" is tapped.
 */
class ProductFilterViewModel(application: Application) : AndroidViewModel(application) {
    val items = MutableLiveData<List<FilterItemModel>>(emptyList())
    private var info: SearchFilterInfo? = null
    private var option: SearchFilterOption = SearchFilterOption()
    private var priceRange: FilterItemModel.PriceRange? = null
    /**
     * Ids of tag groups whose show more was tapped; reset does not collapse them.
     */
    private val expandedGroups = HashSet<String>()

    /** Starts editing the option of [filterInfo], once; later calls keep what was chosen. */
    fun start(filterInfo: SearchFilterInfo) {
        // The view model outlives the fragment's view, and onViewCreated calls start again after
        // the view is recreated; this return keeps the choices made before.
        if (info != null) return
        info = filterInfo
        option = filterInfo.selectedSearchFilterOption
        // Keeps the list's price bounds together with the prices already chosen.
        priceRange = FilterItemModel.PriceRange(filterInfo.priceLowerBound, filterInfo.priceUpperBound, option.lowerPrice, option.upperPrice)
        update()
    }

    /** The option as chosen so far, with the price range as typed. */
    fun currentOption(): SearchFilterOption =
        option.copy(lowerPrice = priceRange?.lowerPrice.orEmpty(), upperPrice = priceRange?.upperPrice.orEmpty())

    fun select(key: String, value: String, isCheck: Boolean) {
        option = when (key) {
            // The key is a group id: payment and shipping types are sets on the option, and every
            // other key is a product tag group.
            SearchFilterType.Payment.value -> option.copy(payTypes = toggled(option.payTypes, value, isCheck))
            SearchFilterType.Shipping.value -> option.copy(shippingTypes = toggled(option.shippingTypes, value, isCheck))
            else -> {
                val tag = SelectedItemTag(key, value)
                option.copy(selectedTags = if (isCheck) option.selectedTags + tag else option.selectedTags - tag)
            }
        }
        update()
    }

    fun showMore(groupId: String) {
        expandedGroups += groupId
        update()
    }

    /** Drops the choices of one group. */
    fun clear(key: String) {
        option = when (key) {
            SearchFilterType.Payment.value -> option.copy(payTypes = HashSet())
            SearchFilterType.Shipping.value -> option.copy(shippingTypes = HashSet())
            else -> option.copy(selectedTags = option.selectedTags.filter { it.groupId != key })
        }
        update()
    }

    /** Drops every choice and the price range typed in. */
    fun reset() {
        option = option.copy(lowerPrice = "", upperPrice = "", payTypes = HashSet(), shippingTypes = HashSet(), selectedTags = emptyList())
        priceRange = priceRange?.copy(lowerPrice = "", upperPrice = "")
        update()
    }

    /**
     * Copies the set before changing it, so the previous option, whose copies share the set, stays
     * as it was.
     */
    private fun toggled(set: HashSet<String>, value: String, isCheck: Boolean) =
        HashSet(set).apply { if (isCheck) add(value) else remove(value) }

    private fun update() {
        val info = info ?: return
        val context = getApplication<Application>()
        val rows = ArrayList<FilterItemModel>()
        priceRange?.let { rows += it }
        // Pay and shipping rows come from the category's available types and the chosen ones; a
        // null result leaves that row out.
        buildPayTypeFilter(context, option.categoryFilter.payTypes, option.payTypes)?.let { rows += it }
        buildShippingTypeFilter(context, option.categoryFilter.shippingTypes, option.shippingTypes)?.let { rows += it }
        info.productTagGroups.groups.forEach { group ->
            val expanded = group.groupId in expandedGroups
            // A group of 9 keys shows 6 tags and a show more row until expanded, then all 9 tags
            // and no row; a group of exactly 6 never gets the row.
            val keys = if (expanded) group.keys else group.keys.take(KEYS_SHOWN)
            // A tag shows as checked only when a selected tag matches both its group id and its
            // key id.
            val tags = keys.map { key ->
                FilterTag(key.keyId, key.keyDisplayName, option.selectedTags.any { it.groupId == group.groupId && it.keyId == key.keyId })
            }
            rows += FilterItemModel.TagGroup(group.groupDisplayName, group.groupId, tags)
            if (!expanded && group.keys.size > KEYS_SHOWN) rows += FilterItemModel.ShowMore(group.groupId)
        }
        items.value = rows
    }

    private companion object {
        const val KEYS_SHOWN = 6
    }
}
