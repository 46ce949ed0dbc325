/*
 * Builds the UI info for a slot element from the kind of slot content it is given (dropdown,
 * carousel or scroll box), then renders that info through the element renderer provided by the
 * local element UI content. Style, content nodes and data bindings are all read from the current
 * component UI state. Carousel and scroll box slots also use their element model merged with its
 * referenced properties. When no info can be built, the function logs this and renders nothing.
 */
package com.quasatra.app.androiduicore.presentation.element.slot.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.misc.mergeModelsAsState
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent as localElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.duplicateContent.dynamic.DuplicateDynamicContentItems
import com.quasatra.app.androiduicore.presentation.element.utils.ChildElementContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState as localComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.slot.DCDropdownInfo
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.androiduicore.ui.element.slot.scrollbox.DCScrollBoxInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.DistinctNode
import com.quasatra.app.morpheus.model.valueobject.DuplicateNode
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * The element ID is the key for loading the merged carousel or scroll box model, and the element
 * config supplies the style ID and the element reference used in logging.
 */
@Composable
fun SlotStaticData(
    elementConfig: ElementConfig,
    elementId: String,
    content: ChildElementContent.Slot
) {
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData elementId = $elementId" }

    val state = localComponentUIState.current
    // A style ID with no entry gives null, which is passed on as styleConfig; the dropdown branch
    // never reads it.
    val elementUIStyle: Style? = state.style[elementConfig.styleId]

    val elementUIInfo: DCElementUIInfo? = when (content) {
        is ChildElementContent.Slot.DropdownSlotContent -> {
            // The title and options are wrapped in composable lambdas, so DCContent renders them
            // only when the dropdown element calls them.
            DCDropdownInfo(
                value = { DCContent(content.value.title) },
                options = { DCContent(content.value.options) }
            )
        }

        is ChildElementContent.Slot.CarouselSlotContent -> {
            // Element data merged with its referenced properties model, computed off the main thread
            val element = mergeModelsAsState<CarouselElementModel>(state, elementId)

            // The slides are built from the node under content.value.items, which is read here as
            // a DistinctNode. Any other node kind yields no info, so nothing renders.
            val slideNode = state.content[content.value.items] as? DistinctNode
            // Each child node becomes its own composable slide, so three children give three
            // slides, and an empty node gives an empty slide list rather than null.
            if (slideNode == null) null else DCCarouselInfo(
                slideShowConfig = element.value,
                styleConfig = elementUIStyle,
                leftArrow = { DCContent(content.value.prevItems) },
                rightArrow = { DCContent(content.value.nextItems) },
                slides =
                    slideNode
                        .content
                        .map { node -> @Composable { DCContent(node) } }
            )
        }

        is ChildElementContent.Slot.ScrollBoxSlotContent -> {
            // The model is merged before the node kind is checked, so this happens even when the
            // branch ends up returning null.
            val element = mergeModelsAsState<ScrollBoxElementModel>(state, elementId)

            // The node under the items key decides the layout: a DuplicateNode gives data-driven
            // items, a DistinctNode gives one fixed item per child, and any other kind gives no
            // info.
            when (val contentNode = state.content[content.value.items]) {
                is DuplicateNode -> {
                    // The data entry is looked up under the same items key as the node; if it is
                    // missing, dataSourceId becomes an empty string and dataMapping becomes an
                    // empty list.
                    DCScrollBoxInfo(
                        scrollBoxConfig = element.value,
                        styleConfig = elementUIStyle,
                        leftArrow = { DCContent(content.value.prevItems) },
                        rightArrow = { DCContent(content.value.nextItems) },
                        items =
                            DuplicateDynamicContentItems(
                                key = content.value.items,
                                dataSourceId = state.data[content.value.items]?.dataSource ?: "",
                                dataMapping = state.data[content.value.items]?.dataMapping ?: emptyList(),
                                rootContent = contentNode.content
                            )
                    )
                }

                is DistinctNode -> {
                    // This builds the item list the same way as the carousel slides, one
                    // composable lambda per child node.
                    DCScrollBoxInfo(
                        scrollBoxConfig = element.value,
                        styleConfig = elementUIStyle,
                        leftArrow = { DCContent(content.value.prevItems) },
                        rightArrow = { DCContent(content.value.nextItems) },
                        items =
                            contentNode
                                .content
                                .map { node -> @Composable { DCContent(node) } }
                    )
                }

                else -> null
            }
        }

        else -> null
    }

    // Null covers slot kinds not listed above, a carousel whose items node is not a DistinctNode,
    // and a scroll box whose items node is neither duplicate nor distinct.
    if (elementUIInfo == null) {
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData no elementUIInfo" }
        return
    }

    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData elementRef = ${elementConfig.elementRef}" }

    // element(...) returns a composable, and the trailing () calls it at once, so the slot renders
    // within this composition.
    localElementUIContent.current.element(elementUIInfo)()
}
