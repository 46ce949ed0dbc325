/*
 * Writes SkuPrice entries by handing each entry's marshaller to listItemWriter.c, keeping list
 * order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object PromotionSkuPriceSkuPriceListWriter :
  Function2<List<Android_salePage_extraQuery.SkuPrice?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.SkuPrice?>?, listItemWriter: ListItemWriter) {
    // No calls are made for a null list, and a null SkuPrice is passed on as null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
