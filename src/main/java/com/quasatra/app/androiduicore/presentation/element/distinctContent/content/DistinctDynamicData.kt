/*
 * Renders one data-bound element whose child ids each get their own dynamic-list context.
 * DistinctDynamicData can listen to a data store for this element. It resolves a mapped result
 * from that key, the element's mapping and the enclosing list context, then fetches the element's
 * UI info for its elementRef and style. It then builds one composable per child through
 * renderDistinctContent and passes them to the element builder from LocalElementUIContent.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import com.quasatra.app.androiduicore.presentation.context.DynamicListContent
import com.quasatra.app.androiduicore.presentation.context.DynamicListContextProvider
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalDynamicListContent
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.SetupDataStoreListener
import com.quasatra.app.androiduicore.presentation.element.utils.getDynamicMappedResult
import com.quasatra.app.androiduicore.presentation.element.utils.getElementUIInfo
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

import payload.ActionPayload
import mapping.MappedList
import mapping.MappedResult

@Composable
fun DistinctDynamicData(
    elementConfig: ElementConfig,
    elementId: String,
    contents : List<String>
) {
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent DistinctDynamicData elementId = $elementId" }

    // The key is saved across recreation and starts over as null when elementId changes. Its
    // setter is handed to the data-store listener as the change callback.
    val (dataSourceKey, onDataChanged) = rememberSaveable (elementId) { mutableStateOf<String?>(null) }

    val componentUIState = LocalComponentUIState.current
    val appGlobal : AppGlobal = LocalAppGlobal.current
    val owner : LifecycleOwner = LocalLifecycleOwner.current

    // A null or empty data source installs no listener, so dataSourceKey keeps its current value,
    // null unless set earlier.
    elementConfig.elementDataSource?.let { if (it.isNotEmpty()) {
        SetupDataStoreListener(componentUIState,elementId,owner,it,appGlobal,onDataChanged) } }

    val dynamicListContext = LocalDynamicListContent.current
    val listContent = dynamicListContext.list
    val listIndex = dynamicListContext.elementIndex

    // The mapping is resolved against the enclosing list and index, so an element inside a list
    // row maps relative to that row.
    val mappedResult = getDynamicMappedResult(dataSourceKey,elementId,appGlobal.mapper,
        elementConfig.elementDataMapping,listIndex,listContent)

    val styleId = elementConfig.styleId
    // The style lookup is cached per styleId and redone only when the id changes.
    val componentStyle = remember(styleId) { componentUIState.style[styleId] }
    val elementRef = elementConfig.elementRef

    // Without UI info the function returns early, so no children are built or shown.
    val info : DCElementUIInfo = getElementUIInfo(
        elementRef,componentUIState,elementId,componentStyle,mappedResult)
        ?: run {
            DCLogger.log(LogLevel.Warn) { "[UICORE] DCContent DistinctDynamicData info is null, elementId = $elementId, elementRef = $elementRef" }
            return
        }

    DCLogger.log(LogLevel.Verbose) { "[UICORE] DCContent DistinctDynamicData elementRef = $elementRef" }

    // 각 자식의 위치(index)를 elementIndex로 넘겨 Composable 생성
    val renderedContents : List<@Composable () -> Unit> = remember(contents,mappedResult,listIndex) {
        // Each child's elementIndex is its position in contents; for example, contents ["a", "b"]
        // gives indexes 0 and 1. The lambdas are rebuilt only when contents, mappedResult or
        // listIndex change.
        contents.mapIndexed { index, targetId ->
            renderDistinctContent(mappedResult, targetId, index)
        }
    }

    // elementRef로 가져온 DCElementUIInfo로 실제 Composable 구성
    LocalElementUIContent.current.element(info, renderedContents)()
}

/**
 * Returns a deferred composable for one child and chooses that child's list context from the
 * runtime type of the mapped result.
 */
private fun renderDistinctContent(
    mappedRuleResult: MappedResult?,
    targetChild: String,
    elementIndex: Int?
): @Composable () -> Unit {
    // Any other result, including null, gives an empty composable, so the child draws nothing.
    when (mappedRuleResult) {
        is MappedList -> {
            // MappedRuleResult가 List인 경우 list 유지 + elementIndex 기반으로 Dynamic List context를 재생성
            return {
                // The provider keeps the same list but sets this child's position as elementIndex,
                // replacing the outer context for DCContent(targetChild).
                DynamicListContextProvider(
                    dynamicListContext = DynamicListContent(list = mappedRuleResult,elementIndex = elementIndex)
                ) {
                    DCContent(targetChild)
                }
            }
        }
        is ActionPayload -> {
            // MappedRuleResult가 Map인 경우 \$list 추출 + elementIndex 기반으로 Dynamic List context를 재생성
            // \$list가 MappedList가 아니면 빈 리스트로 대체
            val child = mappedRuleResult["\$list"]
            // A missing "$list" entry gives a null list. A "$list" value that is not a MappedList
            // gives an empty MappedList.
            val childList = if (child == null) null else child as? MappedList ?: MappedList(emptyList())
            return {
                DynamicListContextProvider(
                    dynamicListContext = DynamicListContent(list = childList,elementIndex = elementIndex)
                ) {
                    DCContent(targetChild)
                }
            }
        }
        else -> {
            // 그 외의 경우 빈 Composable 반환
            return {}
        }
    }
}
