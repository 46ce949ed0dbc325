/*
 * Loads the first page and learns the total count from it. It then fetches the remaining pages
 * concurrently on the IO dispatcher and joins them in offset order.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Concurrently loading extra data by paging params, and resolving to a single list eventually.
 */
class PagingFetcher(val pageSize: Int) {

    /**
     * totalCount is mutable so the first page's block can report the total back.
     */
    data class PagingInfo(var totalCount: Int, val currentOffset: Int, val limit: Int)
    object PagingScope

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun <T> fetchAll(block: suspend PagingScope.(info: PagingInfo) -> List<T>): List<T> {
        val pagingInfo = PagingInfo(0, 0, pageSize)
        val first = block(PagingScope, pagingInfo)
        // Also returns early when the block never sets totalCount, leaving it at zero.
        if (pageSize >= pagingInfo.totalCount) return first
        val result = first.toMutableList()
        val deferreds = ArrayList<Deferred<List<T>>>()

        var offset = pageSize
        // With pageSize 20 and totalCount 50, pages start at offsets 20 and 40.
        while (offset < pagingInfo.totalCount) {
            val current = PagingInfo(pagingInfo.totalCount, offset, pagingInfo.limit)
            deferreds.add(scope.async { block(PagingScope, current) })
            offset += pageSize
        }
        deferreds.awaitAll().forEach { result.addAll(it) }
        return result
    }

}
