/*
 * Renders an Input element as a single-line Material text field inside DCStyleContainer, without
 * ElementWrapper. Each keystroke updates saved local state, is logged and is passed to the info's
 * action. The Send key runs the element's click events through the event handler from the
 * composition, with the current text and the element's index in a dynamic list.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.quasatra.app.androiduicore.presentation.context.LocalDynamicListContent
import com.quasatra.app.androiduicore.presentation.element.utils.DCInputChangeLogger
import com.quasatra.app.androiduicore.presentation.hoc.event.EventAttr
import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/** An Input element; [action] is told each new value. */
data class DCInputInfo(val elementModel: InputElementModel?, val style: Style?, val action: (String) -> Unit) : DCElementUIInfo {
    override val model = elementModel
}

/** A text field with the Input element's value and placeholder; sending it runs the element's events with the typed value. */
fun renderDCInput(info: DCInputInfo): @Composable () -> Unit {
    val model = info.elementModel
    if (model?.visible == false) return {}
    return {
        // Keyed on the model's value, so a new value from the model resets the field, while
        // rememberSaveable keeps typed text across configuration changes; a null value starts the
        // field empty.
        var value by rememberSaveable(model?.value) { mutableStateOf(model?.value.orEmpty()) }
        val eventHandler = LocalEventContext.current
        // Read here because composition locals cannot be read inside the callbacks; null outside a
        // dynamic list, otherwise sent as a string in the event attributes.
        val listIndex = LocalDynamicListContent.current.elementIndex?.toString()
        DCStyleContainer(model?.elementType, info.style) {
            TextField(
                value = value,
                onValueChange = {
                    value = it
                    DCInputChangeLogger(it)
                    info.action(it)
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = model?.placeholder?.let { { Text(it) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { eventHandler(model?.clickEvents, EventAttr(model?.actionPayload, value, listIndex)) {} }),
            )
        }
    }
}
