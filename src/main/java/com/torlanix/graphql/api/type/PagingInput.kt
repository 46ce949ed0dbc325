package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import j0.f_2

/** Paging of a list: the cursor (page size or start cursor), left out when absent, and how many to skip. */
class PagingInput(val cursor: Input<Int> = Input.absent(), val skip: Int) {
    fun marshaller() = f_2 { w ->
        if (cursor.defined) w.c(cursor.value, "cursor")
        w.c(skip, "skip")
    }
}
