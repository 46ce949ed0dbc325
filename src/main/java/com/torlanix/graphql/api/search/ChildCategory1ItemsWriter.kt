/*
 * Writes a nullable list of ChildCategory2 entries by passing each entry's marshaller to c, in
 * list order.
 */
package com.torlanix.graphql.api.search

import j0.u_2

internal object ChildCategory1ItemsWriter : Function2<List<Android_searchFiltersQuery.ChildCategory2>?,
    u_2.a_2, Unit> {
  override operator fun invoke(
    list: List<Android_searchFiltersQuery.ChildCategory2>?,
    listItemWriter: u_2.a_2
  ) {
    // A null or empty list makes no calls.
    list?.forEach { listItem ->
      listItemWriter.c(listItem.marshaller())
    }
  }
}
