package com.quasatra.app.androiduicore.presentation.hoc.event

import kotlinx.serialization.json.JsonObject

/** What an element's event carries: its action payload, the value typed into an input and the index of its list record. */
data class EventAttr(
    val actionPayload: JsonObject?,
    val inputValue: String?,
    val listIndex: String?,
)

/** Runs the actions of the named events, then [awaitEventCallback]. */
typealias EventListener = (events: List<String>?, eventAttr: EventAttr?, awaitEventCallback: () -> Unit) -> Unit
