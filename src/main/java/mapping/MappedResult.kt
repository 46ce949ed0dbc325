package mapping

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/** Result of applying a data-mapping rule to the data store: any JSON value. */
typealias MappedResult = JsonElement

/** A mapping result that is a list of values. */
typealias MappedList = JsonArray
