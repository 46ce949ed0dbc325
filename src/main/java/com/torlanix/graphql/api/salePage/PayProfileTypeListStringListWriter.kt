/*
 * Sends each string, nulls included, to listItemWriter.b in order, and a null list makes no call.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object PayProfileTypeListStringListWriter : Function2<List<String?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.b(item)
      }
    }
  }
}
