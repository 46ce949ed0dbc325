/*
 * Calls listItemWriter.c with each PropertyList entry's marshaller, in order.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object SkuListPropertyListWriter : Function2<List<Android_salePageQuery.PropertyList?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.PropertyList?>?, listItemWriter: u_2.a_2) {
    // A null or empty list produces no calls.
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
