/*
 * Passes a list of nullable integers to a list item writer, one call each.
 */
package com.torlanix.graphql.api.sidebar

import j0.ResponseWriter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object PromotionListWriter: Lambda<Unit>(2),
    Function2<List<Int?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<Int?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // The integers go in directly, with no marshaller; a null list makes no calls.
        items?.forEach { it -> listItemWriter.a(it) }
    }
}
