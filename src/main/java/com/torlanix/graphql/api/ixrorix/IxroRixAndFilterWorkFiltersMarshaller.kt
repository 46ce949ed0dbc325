package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.KeyInput
import j0.g_2

/** Writes the work filters of the board-and-filter query, one input object per filter. */
class IxroRixAndFilterWorkFiltersMarshaller(private val filters: List<KeyInput?>) : g_2.ListWriter {
    override fun write(itemWriter: g_2.ListItemWriter) = filters.forEach { itemWriter.writeObject(it?.marshaller()) }
}
