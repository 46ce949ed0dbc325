package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.json.Json

/** Json used for Design Cloud configuration: tolerant of unknown keys and loose input. */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    explicitNulls = false
}
