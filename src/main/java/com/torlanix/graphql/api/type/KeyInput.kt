package com.torlanix.graphql.api.type

import j0.f_2

/** A chosen filter: the filter key and the values picked for it. */
class KeyInput(val key: String, val values: List<String>) {
    fun marshaller() = f_2 { w ->
        w.writeString("key", key)
        w.b("values", j0.g_2.ListWriter { items -> values.forEach(items::writeString) })
    }
}
