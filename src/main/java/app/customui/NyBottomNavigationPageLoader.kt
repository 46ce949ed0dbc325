/*
 * Fetches the Home screen's Footer page through the bottom navigation view model's use case and
 * stores it in pageData; failures are caught, leave pageData unchanged, and are logged only when
 * logExceptions is set.
 */
package app.customui

import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import logging.ErrorLogger

internal class NyBottomNavigationPageLoader(
    private val logExceptions: Boolean,
    private val viewModel: NyBottomNavigationViewModel
) {
    suspend fun load() {
        val pageLiveData = viewModel.pageData
        runCatching {
            pageLiveData.value = viewModel.useCase.getPage(
                type = CustomUIScreenType.Home,
                extraType = CustomUIPageType.Footer,
            )
        }.onFailure {
            if (logExceptions) {
                ErrorLogger.log(it)
            }
        }
    }
}
