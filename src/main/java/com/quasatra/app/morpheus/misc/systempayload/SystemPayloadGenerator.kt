package com.quasatra.app.morpheus.misc.systempayload

import com.quasatra.app.morpheus.machine.infra.page.PageContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The system values that travel with every action event: the page it was raised on. */
object SystemPayloadGenerator {
    const val SYSTEM_KEY = "\$system"

    fun generateSystemPayload(pageContext: PageContext?): Map<String, JsonElement> {
        pageContext ?: return emptyMap()
        return mapOf(SYSTEM_KEY to JsonObject(mapOf("pageId" to JsonPrimitive(pageContext.config?.pageRaw?.id), "path" to JsonPrimitive(pageContext.path))))
    }

    /** The payload an action publishes: its own values, and the system values beside them. */
    fun generateActionEventPayload(payload2: Map<String, JsonElement>, systemPayload: Map<String, JsonElement>): Map<String, Any?> =
        payload2 + systemPayload
}
