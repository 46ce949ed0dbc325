/*
 * Passes each Int, nulls included, to listItemWriter.a in list order, and writes nothing for a
 * null list.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object RegularSalePageSettingIntListWriter : Function2<List<Int?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Int?>?, listItemWriter: ListItemWriter) {
    list?.forEach {
      listItemWriter.a(it)
    }
  }
}
