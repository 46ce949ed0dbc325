/*
 * Loads the sidebar's frequently-used page through the use case into pageDataLiveData. On failure
 * the old value stays and the error is logged only when full is true.
 */
package sidebar

import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import logging.ErrorLogger

suspend fun FrequentlyUsedViewModel.getPageDataContinuation(full: Boolean) {
    try {
        pageDataLiveData.value = useCase.fetchPageData(CustomUIScreenType.SideBar, CustomUIPageType.FrequentlyUsed)
    } catch (e: Throwable) {
        if (full) {
            ErrorLogger.log(e)
        }
    }
}
