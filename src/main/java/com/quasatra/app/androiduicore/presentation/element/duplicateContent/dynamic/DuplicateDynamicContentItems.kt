/*
 * Turns bound data into one composable per record. The data comes either as JSON text from a
 * data-store path, through the listener into saved state, or else from the enclosing list's
 * current record. Each record of the resulting list gets a list context of its own, so the child
 * content reads that record.
 */
package com.quasatra.app.androiduicore.presentation.element.duplicateContent.dynamic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.quasatra.app.androiduicore.presentation.context.DynamicListContent
import com.quasatra.app.androiduicore.presentation.context.DynamicListContextProvider
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalDynamicListContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.SetupDataStoreListener
import com.quasatra.app.androiduicore.presentation.element.utils.getDynamicMappedResult
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import kotlinx.serialization.json.JsonObject
import mapping.MappedList

/**
 * One [rootContent] per record of the list that [dataMapping] makes of the data at [dataSourceId]
 * (or of the enclosing list's record): a list result, or the "$list" of an object result. Each copy
 * reads its own record.
 */
@Composable
fun DuplicateDynamicContentItems(
    key: String,
    dataSourceId: String,
    dataMapping: List<String>,
    rootContent: String,
): List<@Composable () -> Unit> {
    // Holds the latest data-store JSON text, saved under key. It is null until the listener first
    // fires, and stays null when there is no data source.
    val (dataSourceKey, onDataChanged) = rememberSaveable(key) { mutableStateOf<String?>(null) }
    val appGlobal = LocalAppGlobal.current
    if (dataSourceId.isNotEmpty()) {
        SetupDataStoreListener(LocalComponentUIState.current, key, LocalLifecycleOwner.current, dataSourceId, appGlobal, onDataChanged)
    }
    val enclosing = LocalDynamicListContent.current
    val mapped = getDynamicMappedResult(dataSourceKey, key, appGlobal.mapper, dataMapping, enclosing.elementIndex, enclosing.list)
    // Any other result, null included, yields no items. An example is an object with no list under
    // "$list".
    val list = mapped as? MappedList ?: (mapped as? JsonObject)?.get("\$list") as? MappedList ?: return emptyList()
    // Each copy gets the whole list plus its own index, so a three-record list gives indexes 0, 1
    // and 2.
    return List(list.size) { index ->
        @Composable { DynamicListContextProvider(DynamicListContent(list = list, elementIndex = index)) { DCContent(rootContent) } }
    }
}
