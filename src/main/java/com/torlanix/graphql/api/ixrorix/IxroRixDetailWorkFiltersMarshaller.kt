package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.WorkFilterInput
import j0.g_2

/** Writes the work filters of the work detail query, one input object per filter. */
class IxroRixDetailWorkFiltersMarshaller(private val filters: List<WorkFilterInput?>) : g_2.ListWriter {
    override fun write(itemWriter: g_2.ListItemWriter) = filters.forEach { itemWriter.writeObject(it?.marshaller()) }
}
