package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

/**
 * Writes each CyteRo through its marshaller; a null list writes nothing, null entries pass null.
 */
object MainInfoCyteRoListWriter :
  Function2<List<Android_salePage_extraQuery.CyteRo?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.CyteRo?>?, listItemWriter: ListItemWriter) {
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
