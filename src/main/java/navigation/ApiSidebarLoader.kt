/*
 * Loads sidebar items through a flow on the IO dispatcher and hands them to SidebarFlowCollector,
 * which applies them to MultiLayerNavigationViewModel. Errors raised inside the flow are logged,
 * reported and turned into an error event plus an empty list. Errors escaping collection go
 * through the outer catch instead.
 */
package navigation

import android.util.Log
import app.event.ActionEvent
import logging.ErrorLogger
import app.util.CrashLogger
import sidebar.SidebarRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the sidebar from the API; on failure an error event is raised and an empty list is emitted.
 * The currently selected item is selected again afterwards.
 */
internal class ApiSidebarLoader(
    private val logErrors: Boolean,
    private val viewModel: MultiLayerNavigationViewModel,
    private val allowEmpty: Boolean,
    private val forceReload: Boolean
) {
    suspend fun load() {
        try {
            SidebarFlow(
                SidebarRepo.createSidebarFetcher(),
                viewModel,
                allowEmpty,
                forceReload
            ).flowOn(Dispatchers.IO)
                .catch { throwable ->
                    Log.e("bff/loadSidebar", "getSidebarData error:  ${throwable.message}", throwable)
                    CrashLogger.getInstance().recordException2(throwable)
                    viewModel.sidebarErrorEvent.value = ActionEvent(true)
                    // The collector returns early on an empty list, so the items already shown
                    // stay in place.
                    emit(listOf())
                }.collect(SidebarFlowCollector(viewModel))
        } catch (ex: Throwable) {
            // logErrors only gates ErrorLogger; the crash report and error event below happen
            // regardless.
            if (logErrors) {
                ErrorLogger.log(ex)
            }
            CrashLogger.getInstance().recordException2(ex)
            viewModel.sidebarErrorEvent.value = ActionEvent(true)
        } finally {
            // Runs after success and failure alike, re-selecting the item the state already holds;
            // a null state or selection skips it.
            viewModel.sidebarState.value?.selectedItem?.let { selectedItem ->
                viewModel.selectItem(selectedItem)
            }
        }
    }
}
