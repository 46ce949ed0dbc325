/*
 * Feeds each DisplayTag's marshaller, in list order, to the given ListItemWriter's c.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object Data1DisplayTagListWriter :
  Function2<List<Android_salePage_extraQuery.DisplayTag?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.DisplayTag?>?, listItemWriter: ListItemWriter) {
    // The ?. call skips a null list entirely, while null tags still reach c as null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
