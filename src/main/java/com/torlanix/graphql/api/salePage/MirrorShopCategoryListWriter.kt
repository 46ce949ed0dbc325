/*
 * Works like MajorShopCategoryListWriter but over CategoryHierarchy1, sending each marshaller to
 * listItemWriter.c.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object MirrorShopCategoryListWriter :
  Function2<List<Android_salePage_extraQuery.CategoryHierarchy1?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.CategoryHierarchy1?>?, listItemWriter: ListItemWriter) {
    // A null list makes no calls, and for a null entry c receives null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
