/*
 * Holds optional search options and writes only those whose Input is defined into the variables.
 * Each option is checked on its own, so any mix can be sent, and selectedTagValueIdFilter nests a
 * list of ItemTagFilter objects, each written through its own marshaller.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import j0.f_2

/** Sorting and filters of a product search; only the defined options are sent. */
class SearchQueryOptions(
    val orderType: Input<String> = Input.absent(),
    val categoryFilter: Input<String> = Input.absent(),
    val minPriceFilter: Input<Double> = Input.absent(),
    val maxPriceFilter: Input<Double> = Input.absent(),
    val brandIdFilter: Input<String> = Input.absent(),
    val shopCategoryFilter: Input<String> = Input.absent(),
    val stockFilter: Input<Boolean> = Input.absent(),
    val onSaleFilter: Input<Boolean> = Input.absent(),
    val isLimited: Input<Boolean> = Input.absent(),
    val selectedTagValueIdFilter: Input<List<ItemTagFilter>> = Input.absent(),
    val includeSoldOut: Input<Boolean> = Input.absent(),
    val locationFilter: Input<String> = Input.absent(),
    val onPromotion: Input<Boolean> = Input.absent(),
    val isComingSoon: Input<Boolean> = Input.absent(),
) {
    /**
     * An absent option is left out entirely, while a defined one is written even if its value is
     * null; for example, with only orderType defined, the written object holds just orderType.
     */
    fun marshaller() = f_2 { w ->
        if (orderType.defined) w.writeString("orderType", orderType.value)
        if (categoryFilter.defined) w.writeString("categoryFilter", categoryFilter.value)
        if (minPriceFilter.defined) w.d(minPriceFilter.value, "minPriceFilter")
        if (maxPriceFilter.defined) w.d(maxPriceFilter.value, "maxPriceFilter")
        if (brandIdFilter.defined) w.writeString("brandIdFilter", brandIdFilter.value)
        if (shopCategoryFilter.defined) w.writeString("shopCategoryFilter", shopCategoryFilter.value)
        if (stockFilter.defined) w.f(stockFilter.value, "stockFilter")
        if (onSaleFilter.defined) w.f(onSaleFilter.value, "onSaleFilter")
        if (isLimited.defined) w.f(isLimited.value, "isLimited")
        if (selectedTagValueIdFilter.defined) {
            // A defined but null tag list passes null instead of a list writer; otherwise each
            // ItemTagFilter is written as an object, which itself drops its absent groupId or
            // keyId.
            w.b("selectedTagValueIdFilter", selectedTagValueIdFilter.value?.let { tags ->
                j0.g_2.ListWriter { items -> tags.forEach { items.writeObject(it.marshaller()) } }
            })
        }
        if (includeSoldOut.defined) w.f(includeSoldOut.value, "includeSoldOut")
        if (locationFilter.defined) w.writeString("locationFilter", locationFilter.value)
        if (onPromotion.defined) w.f(onPromotion.value, "onPromotion")
        if (isComingSoon.defined) w.f(isComingSoon.value, "isComingSoon")
    }
}
