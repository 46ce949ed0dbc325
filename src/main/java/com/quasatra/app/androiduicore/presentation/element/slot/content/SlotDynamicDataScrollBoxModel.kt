/*
 * Merges a scroll box element's model with a defaults model from the component's properties map,
 * copying values field by field through Kotlin reflection, and is called from SlotDynamicData on
 * Dispatchers.Default.
 */
package com.quasatra.app.androiduicore.presentation.element.slot.content

import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ScrollBoxElementModel
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

// Fills the element's unset properties from the model its "properties" key points to.
internal suspend fun mergeScrollBoxModel(
    componentState: ComponentState,
    elementName: String
): ScrollBoxElementModel? {
    val elementModel =
        componentState.data[elementName] as? ScrollBoxElementModel
    val properties = elementModel?.properties ?: ""
    val propertiesModel =
        componentState.properties?.get(properties) as? ScrollBoxElementModel
    // If both models are found, they are merged; if only the defaults are found, the defaults are
    // returned; if no defaults are found, the element model is returned, possibly null.
    val mergedModel =
        propertiesModel
            ?.let { defaults ->
                elementModel?.let { model ->
                    val propertiesByName =
                        ScrollBoxElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = ScrollBoxElementModel::class.primaryConstructor!!
                    constructor.callBy(
                        constructor.parameters.associateWith { parameter ->
                            val property = propertiesByName[parameter.name]!!
                            // The element's own value wins, and the default fills in only when it
                            // is null: a null element field and a default of 3 give 3.
                            property.get(model) ?: property.get(defaults)
                        }
                    )
                } ?: defaults
            }
    return mergedModel ?: elementModel
}
