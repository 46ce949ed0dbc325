/*
 * Writes a nullable list of ChildCategory4 entries by passing each entry's marshaller to c, in
 * list order.
 */
package com.torlanix.graphql.api.search

import j0.u_2

internal object ChildCategory3ItemsWriter : Function2<List<Android_searchFiltersQuery.ChildCategory4>?,
    u_2.a_2, Unit> {
  override operator fun invoke(
    list: List<Android_searchFiltersQuery.ChildCategory4>?,
    listItemWriter: u_2.a_2
  ) {
    // A null or empty list makes no calls.
    list?.forEach { listItem ->
      listItemWriter.c(listItem.marshaller())
    }
  }
}
