package com.quasatra.app.androiduicore.ui.element.slot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ElementModel

/** A dropdown: the content showing its value, and the content listing its options. */
data class DCDropdownInfo(val value: @Composable () -> Unit, val options: @Composable () -> Unit) : DCElementUIInfo {
    override val model: ElementModel? get() = null
}

/** The dropdown's value; a tap opens its options below it, a tap outside closes them. */
fun renderDropdownElement(info: DCDropdownInfo): @Composable () -> Unit = {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Box(Modifier.clickable { expanded = !expanded }) { info.value() }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) { info.options() }
    }
}
