package com.quasatra.app.morpheus

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Applies data-mapping rules (JMESPath queries) to JSON data with the jmespath script of the static
 * host, whose `jmespath.search(data, query)` does the work.
 */
class JsonPathMapper(script: String) {
    private val script = JsScript(script, "jmespath-app.js")

    /** The result of [query] on [data]; JsonNull when it finds nothing. */
    fun query(data: JsonElement, query: String): JsonElement =
        script.call("(function (data, query) { return JSON.stringify(jmespath.search(JSON.parse(data), query)); })", data.toString(), query)
            ?.let { Json.parseToJsonElement(it) } ?: JsonNull

    /** The object results of [queries] on [data], merged in order (a later key wins). */
    fun queriesToJsonElement(data: JsonObject, queries: List<String>): JsonElement =
        JsonObject(queries.map { query(data, it) }.filterIsInstance<JsonObject>().fold(emptyMap()) { merged, next -> merged + next })
}
