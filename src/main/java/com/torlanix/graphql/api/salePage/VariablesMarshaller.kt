/*
 * Hands the query's three variables to the writer given to marshal: shopId through c, then
 * salePageId and source through writeString.
 */
package com.torlanix.graphql.api.salePage

import j0.f_2
import j0.g_2
import java.io.IOException

class VariablesMarshaller(
  private val android_salePageQuery: Android_salePageQuery,
) : f_2 {
  @Throws(IOException::class)
  override fun marshal(writer: g_2) {
    writer.c(android_salePageQuery.shopId, "shopId")
    writer.writeString("salePageId", android_salePageQuery.salePageId)
    // source goes out as its rawValue, not as the object itself.
    writer.writeString("source", android_salePageQuery.source.rawValue)
  }
}
