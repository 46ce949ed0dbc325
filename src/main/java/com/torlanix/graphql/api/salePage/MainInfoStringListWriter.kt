/*
 * Passes each string, null ones included, straight to listItemWriter.b without any marshaller.
 */
package com.torlanix.graphql.api.salePage

import j0.u_2

internal object MainInfoStringListWriter : Function2<List<String?>?, u_2.a_2, Unit> {
  override fun invoke(list: List<String?>?, listItemWriter: u_2.a_2) {
    if (list != null) {
      for (item in list) {
        listItemWriter.b(item)
      }
    }
  }
}
