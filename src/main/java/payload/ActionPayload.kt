package payload

import kotlinx.serialization.json.JsonObject

/** Key/value payload carried with an element's or component's click action. */
typealias ActionPayload = JsonObject
