/*
 * Turns server search type items into payment and shipping filter groups for the filter sheet, and
 * parses selected tag strings. An item is kept only when its code contains a known PayType value
 * or ShippingProfileType name. It is then mapped to a FilterTag that is marked selected when any
 * selected code contains the item's code. A list with no tags yields a null group.
 */
package searchfilter

import android.content.Context
import app.launch.StringIds
import app.product.tags.FilterTag
import com.torlanix.base.data.productfilter.SelectedItemTag
import payment.PayType
import shipping.ShippingProfileType
import filtermodel.FilterItemModel
import search.result.SearchTypeItem

/**
 * Whether any of the selected codes contains the code of the given type
 */
fun isTypeSelected(
    selectedTypes: HashSet<String>,
    typeForeSearch: SearchTypeItem
): Boolean {
    // Matching is by substring: the selected code "ab_x" marks an item coded "ab" as selected. A
    // null item code never matches, an empty set gives false, and an empty item code matches any
    // non-empty set.
    return selectedTypes.any { selectItemCode ->
        typeForeSearch.code?.let { selectItemCode.contains(it) } ?: false
    }
}

/**
 * Keeps only the pay types whose code contains a known pay type value
 */
fun filterPayTypes(payments: List<SearchTypeItem>): ArrayList<SearchTypeItem> {
    val serverPayCodes: ArrayList<SearchTypeItem> = ArrayList()
    // Each item is added at most once, in input order, however many pay types its code contains.
    payments.forEach { searchTypeItem ->
        val matchType = PayType.values().firstOrNull { payType ->
            searchTypeItem.code?.contains(payType.value) ?: false
        }
        if (matchType != null) {
            serverPayCodes.add(searchTypeItem)
        }
    }
    return serverPayCodes
}

fun buildPayTypeFilter(
    context: Context,
    payTypeList: List<SearchTypeItem>,
    selectedPayType: HashSet<String>
): FilterItemModel.FilterGroup? {
    // Items with null codes were already dropped by filterPayTypes. A null name becomes an empty
    // tag name.
    val payTypeList = filterPayTypes(payTypeList).map {
        val value = it.code ?: ""
        val name = it.name ?: ""
        val isSelect = isTypeSelected(selectedPayType, it)
        FilterTag(
            tagId = value,
            tagName = name,
            isSelected = isSelect
        )
    }
    // With no matching items, callers get null rather than an empty section.
    val payFilterGroup = if (payTypeList.isNotEmpty()) {
        FilterItemModel.FilterGroup(
            context.getString(StringIds.search_filter_pay_type), SearchFilterType.Payment.value, payTypeList
        )
    } else {
        null
    }
    return payFilterGroup
}

/**
 * Keeps only the shipping types whose code contains a known shipping profile type name
 */
fun filterShippingTypes(shippingTypes: List<SearchTypeItem>): ArrayList<SearchTypeItem> {
    val shippingTypeList: ArrayList<SearchTypeItem> = ArrayList()
    // Unlike pay types, matching uses the enum constant's name rather than a value field.
    shippingTypes.forEach { searchTypeItem ->
        ShippingProfileType.values().firstOrNull { shippingType ->
            searchTypeItem.code?.contains(shippingType.name) ?: false
        }?.let {
            shippingTypeList.add(searchTypeItem)
        }
    }
    return shippingTypeList
}

fun buildShippingTypeFilter(
    context: Context,
    shippingTypeList: List<SearchTypeItem>,
    selectedShippingType: HashSet<String>
): FilterItemModel.FilterGroup? {
    // Null codes were already dropped by filterShippingTypes, and a null name becomes an empty tag
    // name.
    val shippingTypeList = filterShippingTypes(shippingTypeList).map {
        val value = it.code ?: ""
        val name = it.name ?: ""
        val isSelect = isTypeSelected(selectedShippingType, it)
        FilterTag(
            tagId = value,
            tagName = name,
            isSelected = isSelect
        )
    }
    val shippingFilterGroup = if (shippingTypeList.isNotEmpty()) {
        FilterItemModel.FilterGroup(
            context.getString(StringIds.search_filter_shipping_type), SearchFilterType.Shipping.value, shippingTypeList
        )
    } else {
        null
    }
    return shippingFilterGroup
}

/**
 * Each tag needs a filterName::tagName pair of word characters, for example "color::red" gives
 * filterName color and tagName red. find() takes the first pair anywhere in the string, so
 * "a-b::c" gives b and c. Tags without a pair are dropped.
 */
fun parseSelectedTags(tags: List<String>): ArrayList<SelectedItemTag> {

    return tags.mapNotNull {
        val p1Regex = "(\\w+)::(\\w+)".toPattern()
        val p1Matcher = p1Regex.matcher(it)
        if (p1Matcher.find() && p1Matcher.group(1) !== null && p1Matcher.group(2) !== null) {
            SelectedItemTag(
                filterName = p1Matcher.group(1) ?: "",
                tagName = p1Matcher.group(2) ?: ""
            )
        }else{
            null
        }
    }.toCollection(ArrayList())
}
