/*
 * Passes every string in the list, nulls included, to listItemWriter.b, and writes nothing for a
 * null list.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object NotKeyPropertyListWriter : Function2<List<String?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: ListItemWriter) {
    list?.forEach {
      listItemWriter.b(it)
    }
  }
}
