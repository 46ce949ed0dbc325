package com.torlanix.graphql.api.search


import j0.f_2
import j0.g_2

// Writes the query variables; optional inputs are written only when defined.
class VariablesMarshaller(private val query: Android_searchFiltersQuery) : f_2 {

  override fun marshal(writer: g_2) {
    writer.c(query.shopId, "shopId")
    writer.writeString("keyword", query.keyword)
    // The flag in b separates an undefined input, which is skipped, from one defined as null,
    // which is written.
    if (query.searchType.b) {
      writer.writeString("searchType", query.searchType.a?.rawValue)
    }
    // Same rule as searchType: queryOpts is written only when defined, possibly as null.
    if (query.queryOpts.b) {
      writer.a("queryOpts",
          query.queryOpts.a?.marshaller())
    }
  }
}
