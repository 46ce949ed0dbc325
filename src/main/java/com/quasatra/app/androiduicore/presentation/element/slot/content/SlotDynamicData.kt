/*
 * Builds the display info for a slot element, either a carousel or a scroll box, from the current
 * component UI state and hands it to the renderer from LocalElementUIContent. The style is looked
 * up directly, while the element model is merged with its defaults on a background dispatcher
 * through produceState. Because of that, the first composition sees a null model and recomposes
 * once the merge finishes. The content node under the slot's items key decides the children: a
 * DistinctNode gives one composable per child, and in a scroll box a DuplicateNode gives
 * data-driven items. Any other slot type or node kind leaves the info null, and nothing is drawn.
 */
package com.quasatra.app.androiduicore.presentation.element.slot.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.dynamic.DuplicateDynamicContentItems
import com.quasatra.app.androiduicore.presentation.element.utils.ChildElementContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.androiduicore.ui.element.slot.scrollbox.DCScrollBoxInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun SlotDynamicData(
    elementConfig: ElementConfig,
    elementId: String,
    content: ChildElementContent.Slot
) {
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData elementId = $elementId" }
    val state = LocalComponentUIState.current
    val elementRef = elementConfig.elementRef
    // Keyed on the state and the style id, so the style is looked up again when either changes.
    val style = remember(state, elementConfig.styleId) { state.style[elementConfig.styleId] }
    val info: DCElementUIInfo? =
        when (content) {
            is ChildElementContent.Slot.CarouselSlotContent -> {
                // The producer restarts whenever the state or elementId changes, and model.value
                // stays null until mergeCarouselModel returns, so the carousel info can first be
                // built with a null model.
                val model = produceState<CarouselElementModel?>(
                    initialValue = null,
                    state,
                    elementId
                ) {
                    value = withContext(Dispatchers.Default) {
                        mergeCarouselModel(state, elementId)
                    }
                }
                val items = content.value.items
                // A carousel whose items node is not a DistinctNode falls back to null.
                val contentList = (state.content[items] as? DistinctNode)?.content
                val prevItems = content.value.prevItems
                val nextItems = content.value.nextItems
                // Without a DistinctNode the whole carousel yields null, even when the style and
                // merged model are available.
                if (contentList == null) null else DCCarouselInfo(
                    model.value,
                    style,
                    { DCContent(prevItems) },
                    { DCContent(nextItems) },
                    contentList.map { kid -> @Composable { DCContent(kid) } }
                )
            }

            is ChildElementContent.Slot.ScrollBoxSlotContent -> {
                // This is the same deferred merge as the carousel, keyed on state and elementId,
                // with a null model until mergeScrollBoxModel finishes.
                val model = produceState<ScrollBoxElementModel?>(
                    initialValue = null,
                    state,
                    elementId
                ) {
                    value = withContext(Dispatchers.Default) {
                        mergeScrollBoxModel(state, elementId)
                    }
                }
                val items = content.value.items
                val contentNode = state.content[items]
                val prevItems = content.value.prevItems
                val nextItems = content.value.nextItems
                when (contentNode) {
                    is DuplicateNode -> {
                        // A DuplicateNode with no entry in state.data still produces a scroll box,
                        // using the fallback source and an empty mapping in
                        // DuplicateDynamicContentItems.
                        val dataSource = state.data[items]?.dataSource ?: ""
                        val dataMapping = state.data[items]?.dataMapping ?: emptyList()
                        val contentList = contentNode.content
                        DCScrollBoxInfo(
                            model.value,
                            style,
                            { DCContent(prevItems) },
                            { DCContent(nextItems) },
                            DuplicateDynamicContentItems(
                                items,
                                dataSource,
                                dataMapping,
                                contentList
                            )
                        )
                    }

                    is DistinctNode -> {
                        // These are fixed children: each child id is wrapped in its own composable
                        // that renders it through DCContent.
                        val contents = contentNode.content
                        DCScrollBoxInfo(
                            model.value,
                            style,
                            { DCContent(prevItems) },
                            { DCContent(nextItems) },
                            contents.map { kid -> @Composable { DCContent(kid) } }
                        )
                    }

                    else -> null
                }
            }

            else -> null
        }
    if (info != null)
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData elementRef = $elementRef" }
    else
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData info null and elementRef = $elementRef" }
    // A null info returns from the composable before anything is rendered; otherwise element(info)
    // yields a composable that is invoked at once in this composition.
    LocalElementUIContent.current.element(info ?: return)()
}
