/*
 * Passes each ChildList3 in a sidebar query list to a response list item writer, through a
 * stateless two-argument function object.
 */
package com.torlanix.graphql.api.sidebar

import j0.ResponseWriter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object AsMultiLayerCategoryListItemsWriter: Lambda<Unit>(2),
    Function2<List<Android_getSidebarQuery.ChildList3?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        childList1s: List<Android_getSidebarQuery.ChildList3?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list makes no calls, but a null element still gets one call with null, which
        // keeps the item positions.
        childList1s?.forEach { it -> listItemWriter.c(it?.marshaller()) }
    }
}
