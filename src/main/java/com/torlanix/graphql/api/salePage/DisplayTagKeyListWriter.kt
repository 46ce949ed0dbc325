/*
 * Hands each Key in the list, in order, to listItemWriter.c as its marshaller.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object DisplayTagKeyListWriter : Function2<List<Android_salePageQuery.Key?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.Key?>?, listItemWriter: u_2.a_2) {
    // A null list makes no calls.
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
