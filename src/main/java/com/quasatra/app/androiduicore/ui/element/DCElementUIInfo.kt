package com.quasatra.app.androiduicore.ui.element

import com.quasatra.app.morpheus.model.valueobject.ElementModel

/** What an element renderer needs to draw one element; each element type has its own info class. */
interface DCElementUIInfo {
    val model: ElementModel?
}
