/*
 * Feeds each SkuList entry's marshaller to listItemWriter.c in list order.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MajorListSkuListWriter : Function2<List<Android_salePageQuery.SkuList?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.SkuList?>?, listItemWriter: u_2.a_2) {
    // A null list means no calls.
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
