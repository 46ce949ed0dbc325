/*
 * Feeds invite records from the repository's processing queries into a paged list, loading a first
 * page from position 0 with a total, then later ranges by offset inside coroutines in the given
 * scope.
 */
package i9

import androidx.paging.PositionalDataSource
import g9.InviteRecordRepository
import h9.InviteRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProcessingListDataSource(
    val scope: CoroutineScope,
    val repo: InviteRecordRepository
): PositionalDataSource<InviteRecord>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<InviteRecord>) {
        scope.launch {
            val page = repo.getProcessingPage(0, params.pageSize)
            // The total reported below is the larger of the count and this list's size, so a count
            // of 5 with 8 items reports 8.
            val result = page?.list.orEmpty()
            // The server's total count lets the later pages load.
            callback.onResult(result, 0, maxOf(page?.totalCount ?: 0, result.size))
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<InviteRecord>) {
        scope.launch {
            val result = repo.getProcessingList(params.startPosition, params.loadSize)
            callback.onResult(result)
        }
    }
}
