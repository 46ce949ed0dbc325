/*
 * Sends each PromotionSkuPrice's marshaller to listItemWriter.c, one call per entry in list order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object MainInfoPromotionSkuPriceListWriter :
  Function2<List<Android_salePage_extraQuery.PromotionSkuPrice?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.PromotionSkuPrice?>?, listItemWriter: ListItemWriter) {
    // Three entries give three calls even when some are null, and a null list gives none.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
