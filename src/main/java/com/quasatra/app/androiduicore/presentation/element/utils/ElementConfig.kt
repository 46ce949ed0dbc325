package com.quasatra.app.androiduicore.presentation.element.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.quasatra.app.androiduicore.presentation.context.LocalAppGlobal
import com.quasatra.app.androiduicore.presentation.context.LocalDynamicListContent
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.morpheus.JsonPathMapper
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.model.valueobject.ComponentNode
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.DropdownNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.morpheus.model.valueobject.SingleNode
import com.quasatra.app.morpheus.model.valueobject.SlotNode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import mapping.MappedList
import mapping.MappedResult

/**
 * How an element of a component is drawn: its type ([elementRef]), its style id, the data it is
 * bound to, and its children as its template's content node gives them. [childElementItems] is the
 * child repeated once per data record, null when the child is shown once.
 */
data class ElementConfig(
    val elementRef: String,
    val styleId: String,
    val elementDataSource: String?,
    val elementDataMapping: List<String>?,
    val childElementContent: ChildElementContent?,
    val childElementItems: String? = null,
)

/** An element's children: none (a leaf), one, a list, slots, or a component. */
sealed class ChildElementContent {
    data class StringContent(val value: String) : ChildElementContent()
    object LeafContent : ChildElementContent()
    data class DistinctContent(val value: List<String>) : ChildElementContent()
    data class ComponentContent(val componentId: String, val visible: Boolean) : ChildElementContent()

    sealed class Slot : ChildElementContent() {
        data class CarouselSlotContent(val value: SlotNode) : Slot()
        data class ScrollBoxSlotContent(val value: SlotNode) : Slot()
        data class DropdownSlotContent(val value: DropdownNode) : Slot()
    }
}

/** Whether the element takes its values from data: a data source or mapping rules. */
fun ElementConfig.isDynamicContent(): Boolean = !elementDataSource.isNullOrEmpty() || !elementDataMapping.isNullOrEmpty()

object DCConfigUtils {
    /** The config of element [elementId] from its component's data (its model) and template (its content node). */
    fun parseElementConfig(elementId: String, componentState: ComponentState): ElementConfig {
        val model = componentState.data[elementId]
        val elementRef = model?.elementType.orEmpty()
        var items: String? = null
        val child = when (val node = componentState.content[elementId]) {
            is DistinctNode -> ChildElementContent.DistinctContent(node.content)
            is DuplicateNode -> ChildElementContent.StringContent(node.content).also { items = node.content }
            is SingleNode -> ChildElementContent.StringContent(node.content)
            is SlotNode -> if (elementRef == "Carousel") ChildElementContent.Slot.CarouselSlotContent(node) else ChildElementContent.Slot.ScrollBoxSlotContent(node)
            is DropdownNode -> ChildElementContent.Slot.DropdownSlotContent(node)
            is ComponentNode -> ChildElementContent.ComponentContent(node.componentId, model?.visible ?: true)
            null -> if (model != null) ChildElementContent.LeafContent else null
        }
        return ElementConfig(elementRef, elementId, model?.dataSource, model?.dataMapping, child, items)
    }
}

/** The value at the dot-separated [path] ("cart.items.0") of this data, or null. */
fun MappedResult.valueAt(path: String): MappedResult? = path.split('.').filter { it.isNotEmpty() }.fold(this as MappedResult?) { node, key ->
    when (node) {
        is JsonObject -> node[key]
        is JsonArray -> key.toIntOrNull()?.let { node.getOrNull(it) }
        else -> null
    }
}

/**
 * Tells [onDataChanged] the data at [dataSource] in the app's data store, as JSON text: now and
 * after each change, while [owner]'s element stays composed.
 */
@Composable
fun SetupDataStoreListener(
    componentState: ComponentState,
    elementId: String,
    owner: LifecycleOwner,
    dataSource: String,
    appGlobal: AppGlobal,
    onDataChanged: (String?) -> Unit,
) {
    DisposableEffect(owner, dataSource, appGlobal) {
        val dataStore = appGlobal.dataStore
        val listener: (String) -> Unit = { onDataChanged(dataStore.data.valueAt(dataSource)?.toString()) }
        listener(dataSource)
        dataStore.subscribe(dataSource, listener, "${componentState.id}.$elementId")
        onDispose { dataStore.unsubscribe(dataSource, listener) }
    }
}

/**
 * The element's data: the data source's data ([dataSourceKey], as JSON text), or else the record
 * [listIndex] of the enclosing list, with the mapping rules applied (one rule gives its result,
 * several their object results merged). Null when the element has no data yet.
 */
fun getDynamicMappedResult(
    dataSourceKey: String?,
    elementId: String,
    mapper: JsonPathMapper,
    dataMapping: List<String>?,
    listIndex: Int?,
    listContent: MappedList?,
): MappedResult? {
    val source = dataSourceKey?.let { Json.parseToJsonElement(it) } ?: listIndex?.let { listContent?.getOrNull(it) } ?: return null
    val rules = dataMapping.orEmpty()
    return when (rules.size) {
        0 -> source
        1 -> mapper.query(source, rules[0])
        else -> (source as? JsonObject)?.let { mapper.queriesToJsonElement(it, rules) }
    }
}

/** The mapped data of a dynamic element of the current component (see [getDynamicMappedResult]); null for a static one. */
@Composable
fun elementMappedResult(elementConfig: ElementConfig, elementId: String): MappedResult? {
    val (dataSourceKey, onDataChanged) = rememberSaveable(elementId) { mutableStateOf<String?>(null) }
    if (!elementConfig.isDynamicContent()) return null
    val appGlobal = LocalAppGlobal.current
    elementConfig.elementDataSource?.takeIf { it.isNotEmpty() }?.let {
        SetupDataStoreListener(LocalComponentUIState.current, elementId, LocalLifecycleOwner.current, it, appGlobal, onDataChanged)
    }
    val list = LocalDynamicListContent.current
    return getDynamicMappedResult(dataSourceKey, elementId, appGlobal.mapper, elementConfig.elementDataMapping, list.elementIndex, list.list)
}
