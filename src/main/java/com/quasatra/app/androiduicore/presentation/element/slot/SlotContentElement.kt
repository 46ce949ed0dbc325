/*
 * Sends a slot element to one of two renderers, both given the same config, id and slot content.
 * The choice rests only on whether the config binds data.
 */
package com.quasatra.app.androiduicore.presentation.element.slot

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.element.slot.content.SlotDynamicData
import com.quasatra.app.androiduicore.presentation.element.slot.content.SlotStaticData
import com.quasatra.app.androiduicore.presentation.element.utils.ChildElementContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.element.utils.isDynamicContent

/** An element with slots (carousel, scroll box, dropdown): drawn from its data when dynamic. */
@Composable
fun SlotContentElement(elementConfig: ElementConfig, elementId: String, slotContent: ChildElementContent.Slot) {
    // A non-empty data source or at least one mapping rule makes the element dynamic.
    if (elementConfig.isDynamicContent()) {
        SlotDynamicData(elementConfig, elementId, slotContent)
    } else {
        SlotStaticData(elementConfig, elementId, slotContent)
    }
}
