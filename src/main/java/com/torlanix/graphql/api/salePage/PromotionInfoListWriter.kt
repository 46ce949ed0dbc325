/*
 * Passes each PromotionInfoList entry's marshaller to listItemWriter.c in order, one call per
 * element.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object PromotionInfoListWriter :
  Function2<List<Android_salePage_extraQuery.PromotionInfoList?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.PromotionInfoList?>?, listItemWriter: ListItemWriter) {
    // A null outer list writes nothing, while null elements still produce a call with null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
