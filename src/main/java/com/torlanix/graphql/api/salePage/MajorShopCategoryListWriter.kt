/*
 * Writes CategoryHierarchy entries by passing each one's marshaller to listItemWriter.c in list
 * order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object MajorShopCategoryListWriter :
  Function2<List<Android_salePage_extraQuery.CategoryHierarchy?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.CategoryHierarchy?>?, listItemWriter: ListItemWriter) {
    // A null list makes no call, and null entries are forwarded as null rather than skipped.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
