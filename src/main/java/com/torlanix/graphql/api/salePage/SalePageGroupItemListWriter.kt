/*
 * Passes every GroupItem's marshaller to listItemWriter.c in order, with null for any null entry.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object SalePageGroupItemListWriter : Function2<List<Android_salePageQuery.GroupItem?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.GroupItem?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
