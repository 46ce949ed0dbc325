/*
 * Passes each CategoryList entry of the sidebar query to a list item writer, one call per element.
 */
package com.torlanix.graphql.api.sidebar

import j0.ResponseWriter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object ShopCategoryListV2Writer: Lambda<Unit>(2),
    Function2<List<Android_getSidebarQuery.CategoryList?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        children: List<Android_getSidebarQuery.CategoryList?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list yields no calls, and a null element passes null instead of a marshaller.
        children?.forEach { it -> listItemWriter.c(it?.marshaller()) }
    }
}
