package com.torlanix.graphql.api.type

import j0.f_2

/** A filter on board works: the field [type] (e.g. "salePageId"), the values it must match and how. */
class WorkFilterInput(val type: String, val values: List<String>, val filterType: WorkFilterType) {
    /** A filter chosen on the board list: its [key] and the values picked for it. */
    constructor(key: String, values: List<String>) : this(key, values, WorkFilterType.MULTIPLE)

    /** A filter on one field [key] matching [primaryIds] as [type] says. */
    constructor(type: WorkFilterType, key: String, primaryIds: List<String>) : this(key, primaryIds, type)

    fun marshaller() = f_2 { w ->
        w.writeString("type", type)
        w.b("values", j0.g_2.ListWriter { items -> values.forEach(items::writeString) })
        w.writeString("filterType", filterType.rawValue)
    }
}
