package com.torlanix.data.model.salepage

import com.torlanix.graphql.api.Android_smartTagDataQuery

/** The smart tag module of a sale page: the products of its tags and the page's hash tags. */
class SalePageSmartTagData(
    page: List<Android_smartTagDataQuery.ProductList?>,
    val hashTags: List<String>,
) {
    val productList: List<Android_smartTagDataQuery.ProductList> = page.filterNotNull()

    constructor(page: Android_smartTagDataQuery.Page) : this(
        page.productList ?: emptyList(),
        page.productInfo?.salePage?.hashTags?.filterNotNull() ?: emptyList(),
    )

    fun getTags(): List<String> = hashTags
}
