/*
 * Forwards every PayProfileTypeList entry's marshaller to listItemWriter.c, one call per entry in
 * list order.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoPayProfileTypeListWriter : Function2<List<Android_salePageQuery.PayProfileTypeList?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.PayProfileTypeList?>?, listItemWriter: u_2.a_2) {
    // A null list leads to no calls at all.
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
