package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Live, updatable state of an element, kept as raw JSON values by key. */
@Serializable
data class ElementModelState(
    val values: Map<String, JsonElement> = emptyMap(),
)
