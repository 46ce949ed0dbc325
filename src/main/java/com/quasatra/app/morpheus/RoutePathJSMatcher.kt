package com.quasatra.app.morpheus

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Matches URL paths to the site's route patterns ("/product/:id") with the route-path script of the
 * static host, whose `routePath.match(pattern, path)` gives the route's parameters or null.
 */
class RoutePathJSMatcher {
    private var script: JsScript? = null

    fun load(script: String) {
        this.script = JsScript(script, "route-path-app.js")
    }

    /** The parameters of [pattern] in [path], or null when [path] doesn't match it (or no script is loaded). */
    fun match(pattern: String, path: String): Map<String, String>? =
        script?.call("(function (pattern, path) { var m = routePath.match(pattern, path); return m == null ? null : JSON.stringify(m); })", pattern, path)
            ?.let { result -> (Json.parseToJsonElement(result) as JsonObject).mapValues { it.value.jsonPrimitive.content } }

    /** The first of [patterns] that [path] matches. */
    fun findRoute(patterns: Collection<String>, path: String): String? = patterns.firstOrNull { match(it, path) != null }
}
