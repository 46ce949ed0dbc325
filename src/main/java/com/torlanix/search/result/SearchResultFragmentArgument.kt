package com.torlanix.search.result

import android.os.Parcelable
import com.torlanix.base.data.productfilter.SelectedItemTag
import kotlinx.parcelize.Parcelize

/**
 * What a search result page searches: the keyword, its sort (an orderType; none sorts by the
 * default) and where it was started from (category, subcategory, brand, tag, store category, tags
 * chosen in a link).
 */
@Parcelize
data class SearchResultFragmentArgument(
    val keyword: String,
    val orderby: String? = null,
    val category: String? = null,
    val subcategory: String? = null,
    val brand: String? = null,
    val tag: String? = null,
    val storeCategoryId: String? = null,
    val selectedItemTags: List<SelectedItemTag>? = null,
) : Parcelable
