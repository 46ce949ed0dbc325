/*
 * Loads the card meta on the IO dispatcher and stores it in the view model's repo. Any throwable
 * is swallowed, including coroutine cancellation, and it is logged only when reportErrors is true.
 */
package brivanor.cardmanager.ui

import app.api2.MemberCardMetaCall
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorLogger

// Fetches the membership card meta into the view model's repo, optionally logging failures
        class MemberCardDataFetcher(
            private val reportErrors: Boolean,
            private val viewModel: CardManagerViewModel
        ) {
            suspend fun fetch() {
                try {
                    // The repo is read before the call, so the result goes to the repo the view
                    // model held when fetch started.
                    val repo = viewModel.repo
                    val response = withContext(Dispatchers.IO) {
                        MemberCardMetaCall()
                    }
                    // This is reached only on success, so after a failure cardMeta keeps its
                    // previous value.
                    repo.cardMeta = response
                } catch (throwable: Throwable) {
                    if (this.reportErrors) {
                        ErrorLogger.log(throwable)
                    }
                }
            }
        }
