/*
 * Calls listItemWriter.c once per ShippingTypeList entry with its marshaller, in order, and skips
 * a null list entirely.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoShippingTypeListWriter : Function2<List<Android_salePageQuery.ShippingTypeList?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.ShippingTypeList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
