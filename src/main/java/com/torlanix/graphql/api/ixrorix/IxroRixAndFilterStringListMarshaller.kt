/*
 * Passes each string in a nullable list directly to listItemWriter.b, with no marshaller.
 */
package com.torlanix.graphql.api.ixrorix

import j0.u_2
import kotlin.jvm.functions.Function2

internal object IxroRixAndFilterStringListMarshaller :
    Function2<List<String?>?, u_2.a_2, Unit> {
  override fun invoke(
      list: List<String?>?,
      listItemWriter: u_2.a_2
  ) {
    // A null list writes nothing, and null strings are still passed.
    list?.forEach { item ->
      listItemWriter.b(item)
    }
  }
}
