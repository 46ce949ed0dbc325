/*
 * Walks a nullable list of Work entries and passes the marshaller of each entry to
 * listItemWriter.c.
 */
package com.torlanix.graphql.api.ixrorix

import j0.u_2
import kotlin.jvm.functions.Function2

internal object IxroRixAndFilterWorkListMarshaller :
    Function2<List<Android_getIxroRixAndFilterQuery.Work?>?, u_2.a_2, Unit> {
  override fun invoke(
      list: List<Android_getIxroRixAndFilterQuery.Work?>?,
      listItemWriter: u_2.a_2
  ) {
    // A null list writes nothing, and a null element passes null instead of being skipped.
    list?.forEach { item ->
      listItemWriter.c(item?.marshaller())
    }
  }
}
