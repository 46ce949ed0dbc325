/*
 * Looks up typed entries by id in the deps maps of raw route, page, tag and component
 * configurations. Every lookup takes a nullable holder, reads deps[id] and casts it with as?. A
 * null holder, a null deps map, a missing id or an entry of another type therefore all give null
 * instead of throwing. The component, processor and template getters read the same maps and differ
 * only in the cast target, so callers must know which kind an id names.
 */
package com.quasatra.app.morpheus

import com.quasatra.app.morpheus.model.aggregate.DCComponentRaw
import com.quasatra.app.morpheus.model.aggregate.DCProcessorRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadComponentRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRawData
import com.quasatra.app.morpheus.model.aggregate.DCTemplateRaw

import com.quasatra.app.morpheus.misc.serializetion.json
import kotlinx.serialization.json.Json

object DCConfigParserUtils {

    /**
     * Exposes the shared json instance, so config parsing elsewhere can use the same Json settings
     * as this package.
     */
    val jsonConfig: Json = json

    /**
     * Overloads differ only in holder type. The "Page" or "Component" word in a getter's name does
     * not limit which map is read: this overload reads the route holder's own deps.
     */
    fun getComponentByPageConfig(id: String, dcReadRouteRelatedTypeRaw: DCReadRouteRelatedTypeRaw?): DCComponentRaw? {
        val result = dcReadRouteRelatedTypeRaw?.deps?.get(key = id) as? DCComponentRaw
        return result
    }

    fun getComponentByPageConfig(id: String, dcReadPageRelatedTypeRaw: DCReadPageRelatedTypeRaw?): DCComponentRaw? {
        val result = dcReadPageRelatedTypeRaw?.deps?.get(key = id) as? DCComponentRaw
        return result
    }

    fun getComponentByPageConfig(id: String, dcReadTagRelatedTypeRawData: DCReadTagRelatedTypeRawData?): DCComponentRaw? {
        val result = dcReadTagRelatedTypeRawData?.deps?.get(key = id) as? DCComponentRaw
        return result
    }

    /**
     * Returns null for a null holder. Otherwise the holder serializes itself through its own
     * toJsonString.
     */
    fun getComponentRelatedConfigRawJson(readComponentRelatedTypeRaw: DCReadComponentRelatedTypeRaw?): String? {
        return readComponentRelatedTypeRaw?.toJsonString()
    }

    /**
     * If a route's deps map this id to a template instead, the result is null even though the key
     * exists, because the cast to DCProcessorRaw fails.
     */
    fun getProcessorByComponentConfig(id: String, dcReadRouteRelatedTypeRaw: DCReadRouteRelatedTypeRaw?): DCProcessorRaw? {
        val result = dcReadRouteRelatedTypeRaw?.deps?.get(key = id) as? DCProcessorRaw
        return result
    }

    fun getProcessorByComponentConfig(id: String, componentRelatedTypeRaw: DCReadComponentRelatedTypeRaw?): DCProcessorRaw? {
        val result = componentRelatedTypeRaw?.deps?.get(key = id) as? DCProcessorRaw
        return result
    }

    fun getProcessorByPageConfig(id: String, dcReadPageRelatedTypeRaw: DCReadPageRelatedTypeRaw?): DCProcessorRaw? {
        val result = dcReadPageRelatedTypeRaw?.deps?.get(key = id) as? DCProcessorRaw
        return result
    }

    fun getProcessorByTagPageConfig(id: String, dcReadTagRelatedTypeRawData: DCReadTagRelatedTypeRawData?): DCProcessorRaw? {
        val result = dcReadTagRelatedTypeRawData?.deps?.get(key = id) as? DCProcessorRaw
        return result
    }

    /**
     * Same lookup as the processor getters, but keeps only entries that are DCTemplateRaw.
     */
    fun getTemplateByComponentConfig(id: String, dcReadRouteRelatedTypeRaw: DCReadRouteRelatedTypeRaw?): DCTemplateRaw? {
        val result = dcReadRouteRelatedTypeRaw?.deps?.get(key = id) as? DCTemplateRaw
        return result
    }

    fun getTemplateByComponentConfig(id: String, readComponentRelatedTypeRaw: DCReadComponentRelatedTypeRaw?): DCTemplateRaw? {
        val result = readComponentRelatedTypeRaw?.deps?.get(key = id) as? DCTemplateRaw
        return result
    }

    fun getTemplateByPageConfig(id: String, dcReadPageRelatedTypeRaw: DCReadPageRelatedTypeRaw?): DCTemplateRaw? {
        val result = dcReadPageRelatedTypeRaw?.deps?.get(key = id) as? DCTemplateRaw
        return result
    }

    fun getTemplateByTagPageConfig(id: String, dcReadTagRelatedTypeRawData: DCReadTagRelatedTypeRawData?): DCTemplateRaw? {
        val result = dcReadTagRelatedTypeRawData?.deps?.get(key = id) as? DCTemplateRaw
        return result
    }

}
