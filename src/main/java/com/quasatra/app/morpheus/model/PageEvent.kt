package com.quasatra.app.morpheus.model

import com.quasatra.app.morpheus.core.datastore.DataStoreValueType
import com.quasatra.app.morpheus.misc.serializetion.toJsonElement
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/** What a page machine reports after fetching its content. */
sealed class PageEvent : DCEvent {
    data class GetRouteRelatedConfigDone(val data: DCReadRouteRelatedTypeRaw?) : PageEvent()
    data class GetPageRelatedConfigDone(val data: DCReadPageRelatedTypeRaw?) : PageEvent()
}

/** A "dataStore" channel event: the kind of change and where. */
data class DataStoreEventData(val type: String, val data: DataStoreValueType)

/** This event as a data store change, or null when its payload has no path. */
fun EventPayload.toDataStoreEvent(): DataStoreEventData? {
    // Values come as plain values, or as JSON values from an action's payload.
    val path = payload["path"]?.let { it as? String ?: (it as? JsonPrimitive)?.contentOrNull } ?: return null
    val value = payload["value"]?.let { toJsonElement(it) }?.takeIf { it !is JsonNull }
    val index = payload["index"]?.let { (it as? Number)?.toInt() ?: (it as? JsonPrimitive)?.intOrNull }
    return DataStoreEventData(event, DataStoreValueType(path, value, index))
}
