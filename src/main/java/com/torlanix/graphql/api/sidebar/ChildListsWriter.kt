/*
 * Passes each ChildList1 of the sidebar query to a list item writer, one call per element.
 */
package com.torlanix.graphql.api.sidebar

import j0.ResponseWriter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object ChildListsWriter: Lambda<Unit>(2),
    Function2<List<Android_getSidebarQuery.ChildList1?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<Android_getSidebarQuery.ChildList1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list yields no calls, and a null element passes null instead of a marshaller.
        items?.forEach { it -> listItemWriter.c(it?.marshaller()) }
    }
}
