/*
 * Fetches the Header page for one screen type through the view model's use case and stores it in
 * pageData; on failure pageData keeps its previous value.
 */
package app.customui

import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import logging.ErrorLogger

internal class CustomUITopBarPageLoader(
    private val logExceptions: Boolean,
    private val viewModel: CustomUITopBarViewModel,
    private val screenType: CustomUIScreenType
) {
    suspend fun load() {
        val pageLiveData = viewModel.pageData
        runCatching {
            pageLiveData.value = viewModel.useCase.getPage(
                type = screenType,
                extraType = CustomUIPageType.Header,
            )
        }.onFailure {
            // With logExceptions off, failures are dropped silently.
            if (logExceptions) {
                ErrorLogger.log(it)
            }
        }
    }
}
