package com.quasatra.app.morpheus.model.valueobject

/** A display size given either as a number of pixels or as text such as "auto" or "50%". */
sealed class DisplayProp {
    data class Number(val value: Double) : DisplayProp()
    data class Text(val value: String) : DisplayProp()
}
