/*
 * Writes the variables of the query. shopId is written on every call, and each optional input is
 * written only when the b flag on its wrapper is true.
 */
package com.torlanix.graphql.api.ixrorix

import j0.f_2
import j0.g_2
import java.io.IOException

class IxroRixAndFilterVariablesMarshaller(
    private val query: Android_getIxroRixAndFilterQuery
) : f_2 {
  @Throws(IOException::class)
  override fun marshal(writer: g_2) {
    writer.c(query.shopId, "shopId")
    if (query.boardPagingOpts.b) {
      writer.a("boardPagingOpts", query.boardPagingOpts.a?.marshaller())
    }
    if (query.workPagingOpts.b) {
      writer.a("workPagingOpts", query.workPagingOpts.a?.marshaller())
    }
    if (query.workFilters.b) {
      // If b is true but a is null, null is passed instead of a filters marshaller.
      writer.b("workFilters", query.workFilters.a?.let { IxroRixAndFilterWorkFiltersMarshaller(it) })
    }
  }
}
