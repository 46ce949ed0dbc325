/*
 * Writes InstallmentList entries one by one into listItemWriter.c through their marshallers,
 * keeping list order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object MainInfoInstallmentListWriter :
  Function2<List<Android_salePage_extraQuery.InstallmentList?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.InstallmentList?>?, listItemWriter: ListItemWriter) {
    // For a null list the loop never runs, and null entries pass null through it?.marshaller().
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
