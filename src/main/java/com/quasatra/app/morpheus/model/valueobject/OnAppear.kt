package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** Animation played when an element appears: its name, length in milliseconds and delay. */
@Serializable
data class OnAppear(
    val animation: String? = null,
    val duration: Int? = null,
    val delay: Int? = null,
)
