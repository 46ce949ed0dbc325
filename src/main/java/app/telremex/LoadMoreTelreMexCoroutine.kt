/*
 * Fetches one more page of sale-page items and streams it to TelreMexItemCollector. The request
 * uses the presenter's category, order, filter and display mode, with isFilterEnabled as the
 * cursor. On every exit path, whether normal finish, cancellation or other failure, the loading
 * view is hidden and isLoading is reset.
 */
package app.telremex

import android.util.Log
import com.torlanix.base.retrofit.DisplayCodeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Executes the load-more sale-page-list coroutine — fetches the next page and streams
 * the new items via [TelreMexItemCollector].
 */
internal class LoadMoreTelreMexCoroutine(
    private val reportErrors: Boolean,
    private val presenter: TelreMexPresenter,
    private val pageIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cursor = presenter.isFilterEnabled
            // A null cursor skips the fetch, but loading is still cleared below.
            if (cursor != null) {
                val req = TelreMexRequest(presenter.categoryId, presenter.orderBy, cursor, presenter.state.filter, presenter.displayMode)
                presenter.repository.getTelreMex(presenter.shopId, pageIndex, req).collect(TelreMexItemCollector(presenter))
            }
        } catch (e: Throwable) {
            // Loading is reset before rethrowing so cancellation does not leave the spinner
            // showing.
            if (e is CancellationException) {
                presenter.view.hideLoading()
                presenter.isLoading = false
                throw e
            }
            // If logging or showing the message throws, loading is still reset before that new
            // error propagates.
            try {
                if (reportErrors) {
                    ErrorLogger.log(e)
                }
                Log.e("TelreMexPresenter", "bff/loadTelreMex: get telreMex error. error: " + e.stackTrace, e)
                if (e is DisplayCodeException) {
                    presenter.view.showErrorMessage(e.displayMessage)
                }
            } catch (t: Throwable) {
                presenter.view.hideLoading()
                presenter.isLoading = false
                throw t
            }
            presenter.view.hideLoading()
            presenter.isLoading = false
            return
        }
        presenter.view.hideLoading()
        presenter.isLoading = false
    }
}
