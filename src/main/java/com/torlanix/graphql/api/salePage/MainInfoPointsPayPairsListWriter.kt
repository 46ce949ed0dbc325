/*
 * Passes each PointsPayPairsList entry's marshaller to listItemWriter.c, and an empty or null list
 * produces no call.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoPointsPayPairsListWriter : Function2<List<Android_salePageQuery.PointsPayPairsList?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.PointsPayPairsList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        // The safe call turns a null entry into c(null).
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
