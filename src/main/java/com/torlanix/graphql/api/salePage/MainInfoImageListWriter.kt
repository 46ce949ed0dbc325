/*
 * Walks an ImageList list and passes every entry's marshaller to listItemWriter.c, while a null
 * list makes no call.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoImageListWriter : Function2<List<Android_salePageQuery.ImageList?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<Android_salePageQuery.ImageList?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.c(item?.marshaller())
      }
    }
  }
}
