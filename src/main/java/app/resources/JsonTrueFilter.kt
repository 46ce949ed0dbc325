/*
 * A JSON predicate that accepts every element, and TRUE_FILTER is one shared instance.
 */
package app.resources

import com.google.gson.JsonElement

internal class JsonTrueFilter : (JsonElement) -> Boolean {

    override fun invoke(element: JsonElement): Boolean = true

    companion object {

        val TRUE_FILTER = JsonTrueFilter()
    }
}
