/*
 * Hands the paging library a new CompleteListDataSource, sharing this scope and repository, each
 * time it needs a source.
 */
package i9

import androidx.paging.DataSource
import g9.InviteRecordRepository
import h9.InviteRecord
import kotlinx.coroutines.CoroutineScope

class CompleteListDataSourceFactory(
    val scope: CoroutineScope,
    val repo: InviteRecordRepository
): DataSource.Factory<Int, InviteRecord>() {

    override fun create(): DataSource<Int, InviteRecord> {
        return CompleteListDataSource(scope, repo)
    }
}
