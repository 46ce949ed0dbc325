/*
 * Loads one board detail into the view model and shows a loading flag while it runs. The flag is
 * raised first. When primaryId is blank, the repo is asked for the board's staff primary id, and
 * that id is used to fetch the detail. Whatever wrapper results is published to detailLiveData.
 * The finally block clears the flag even when an exception was swallowed.
 */
package app.ixrorix.detail

class FetchIxroRixDetailSuspend(
        private val viewModel: IxroRixDetailViewModel,
        private val primaryId: String,
        private val boardId: String
) {
    suspend fun fetchIxroRixDetail() {
        this.viewModel.repo.let { repo ->
            try {
                // The flag is raised before either repo call, so both the id lookup and the detail
                // fetch count as loading.
                viewModel.loadingLiveData.value = true
                with(primaryId) {
                    viewModel.detailLiveData.value = when {
                        // without a primary id, the board's own one is looked up first
                        isBlank() -> {
                            val staffPrimaryId = repo.getStaffPrimaryId(boardId = boardId)
                            when {
                                // The repo returns an empty string when the response has no work
                                // id, so this branch publishes a default wrapper instead of
                                // querying with a blank id.
                                staffPrimaryId.isBlank() -> {
                                    IxroRixDetailWrapper()
                                }
                                else -> {
                                    repo.getIxroRixDetail(
                                            boardId = boardId,
                                            primaryId = staffPrimaryId
                                    )
                                }
                            }
                        }
                        else -> {
                            repo.getIxroRixDetail(
                                    boardId = boardId,
                                    primaryId = this
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // a failed request keeps the current detail
            } finally {
                // This is in finally because the catch swallows the exception; without it, a
                // failed request would leave the loading flag set.
                viewModel.loadingLiveData.value = false
            }
        }
    }
}
