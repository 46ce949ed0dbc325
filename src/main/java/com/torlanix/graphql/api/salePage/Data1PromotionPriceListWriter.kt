/*
 * Writes a nullable list of PromotionPrice items by passing each item's marshaller to
 * listItemWriter.c.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object Data1PromotionPriceListWriter :
  Function2<List<Android_salePage_extraQuery.PromotionPrice?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.PromotionPrice?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, and an empty list likewise makes no calls.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
