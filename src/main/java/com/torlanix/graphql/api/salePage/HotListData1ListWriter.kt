/*
 * Passes the marshaller of every Data1 in the list, in order, to listItemWriter.c.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object HotListData1ListWriter :
  Function2<List<Android_salePage_extraQuery.Data1?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.Data1?>?, listItemWriter: ListItemWriter) {
    // No calls happen for a null or empty list, and a null element sends null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
