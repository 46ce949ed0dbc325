/*
 * Hands the paging library a new ProcessingListDataSource, sharing this scope and repository, each
 * time it needs a source.
 */
package i9

import androidx.paging.DataSource
import g9.InviteRecordRepository
import h9.InviteRecord
import kotlinx.coroutines.CoroutineScope

class ProcessingListDataSourceFactory(
    val scope: CoroutineScope,
    val repo: InviteRecordRepository
): DataSource.Factory<Int, InviteRecord>() {

    override fun create(): DataSource<Int, InviteRecord> {
        return ProcessingListDataSource(scope, repo)
    }
}
