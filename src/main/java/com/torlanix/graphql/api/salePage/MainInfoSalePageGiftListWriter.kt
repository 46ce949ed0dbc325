/*
 * Iterates a SalePageGiftList list, handing listItemWriter.c one marshaller per entry, or null
 * where the entry is null.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoSalePageGiftListWriter : Function2<List<Android_salePageQuery.SalePageGiftList?>?,
    u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.SalePageGiftList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
