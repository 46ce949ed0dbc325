/*
 * Passes each Promotion's marshaller to listItemWriter.c, keeping list order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object MainInfoPromotionListWriter :
  Function2<List<Android_salePage_extraQuery.Promotion?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.Promotion?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, and a null Promotion yields a null argument.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
