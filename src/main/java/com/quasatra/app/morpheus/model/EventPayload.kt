package com.quasatra.app.morpheus.model

/** An event sent over the Design Cloud event bus: its name and the values it carries. */
data class EventPayload(
    val event: String,
    val payload: Map<String, Any?> = emptyMap(),
)
