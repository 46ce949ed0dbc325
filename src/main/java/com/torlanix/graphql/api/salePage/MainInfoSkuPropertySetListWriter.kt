/*
 * Hands listItemWriter.c the marshaller of each SkuPropertySetList entry in order.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoSkuPropertySetListWriter : Function2<List<Android_salePageQuery.SkuPropertySetList?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.SkuPropertySetList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        // A null entry passes null, so no entry is dropped.
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
