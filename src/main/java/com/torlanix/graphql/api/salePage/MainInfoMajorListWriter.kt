/*
 * Sends each MajorList entry's marshaller to listItemWriter.c in order.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoMajorListWriter : Function2<List<Android_salePageQuery.MajorList?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.MajorList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        // Null entries still get a call, with null.
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
