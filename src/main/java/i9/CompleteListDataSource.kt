/*
 * Feeds finished invite records into a paged list: the first load fetches a page from position 0
 * with a total count, then later ranges are fetched by start position and size, each inside a
 * coroutine in the given scope.
 */
package i9

import androidx.paging.PositionalDataSource
import g9.InviteRecordRepository
import h9.InviteRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompleteListDataSource(
    val scope: CoroutineScope,
    val repo: InviteRecordRepository
): PositionalDataSource<InviteRecord>() {

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<InviteRecord>
    ) {
        scope.launch {
            val page = repo.getCompletePage(0, params.pageSize)
            // A null page gives an empty list and a total of 0, so no later ranges are requested.
            val result = page?.list.orEmpty()
            // The server's total count lets the later pages load.
            callback.onResult(result, 0, maxOf(page?.totalCount ?: 0, result.size))
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<InviteRecord>
    ) {
        scope.launch {
            val result = repo.getCompleteList(params.startPosition, params.loadSize)
            callback.onResult(result)
        }
    }
}
