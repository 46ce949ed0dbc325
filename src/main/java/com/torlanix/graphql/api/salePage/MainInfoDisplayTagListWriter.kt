/*
 * Passes each DisplayTag's marshaller to listItemWriter.c in list order, one call per entry.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoDisplayTagListWriter : Function2<List<Android_salePageQuery.DisplayTag?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.DisplayTag?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        // A null entry yields c(null) rather than being skipped.
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
