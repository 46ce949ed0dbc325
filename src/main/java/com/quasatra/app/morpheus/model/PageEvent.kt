package com.quasatra.app.morpheus.model

import com.quasatra.app.morpheus.core.datastore.DataStoreValueType
import com.quasatra.app.morpheus.misc.serializetion.toJsonElement
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw

/** What a page machine reports after fetching its content. */
sealed class PageEvent : DCEvent {
    data class GetRouteRelatedConfigDone(val data: DCReadRouteRelatedTypeRaw?) : PageEvent()
    data class GetPageRelatedConfigDone(val data: DCReadPageRelatedTypeRaw?) : PageEvent()
}

/** A "dataStore" channel event: the kind of change and where. */
data class DataStoreEventData(val type: String, val data: DataStoreValueType)

/** This event as a data store change, or null when its payload has no path. */
fun EventPayload.toDataStoreEvent(): DataStoreEventData? {
    val path = payload["path"] as? String ?: return null
    val value = payload["value"]?.let { toJsonElement(it) }
    val index = (payload["index"] as? Number)?.toInt()
    return DataStoreEventData(event, DataStoreValueType(path, value, index))
}
