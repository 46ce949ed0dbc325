/*
 * Writes LayoutTemplate entries by passing each one's marshaller to listItemWriter.c in list
 * order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object SalePageLayoutTemplateListWriter :
  Function2<List<Android_salePage_extraQuery.LayoutTemplate?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.LayoutTemplate?>?, listItemWriter: ListItemWriter) {
    // A null list makes no call, and a null template is forwarded as null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
