/*
 * Streams a nullable list of AddOnsProduct entries to a ListItemWriter through each entry's
 * marshaller.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object AddOnsProductListWriter :
  Function2<List<Android_salePage_extraQuery.AddOnsProduct?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.AddOnsProduct?>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, and a null entry hands null to c.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
