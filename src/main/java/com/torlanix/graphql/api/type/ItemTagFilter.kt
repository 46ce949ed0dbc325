package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import j0.f_2

/** A selected product tag filter: the tag group and the key within it. */
class ItemTagFilter(
    val groupId: Input<String> = Input.absent(),
    val keyId: Input<String> = Input.absent(),
) {
    fun marshaller() = f_2 { w ->
        if (groupId.defined) w.writeString("groupId", groupId.value)
        if (keyId.defined) w.writeString("keyId", keyId.value)
    }
}
