/*
 * Builds the text model for a named element from two entries in a component state: the element's
 * own model and the shared model its properties key selects. When both are text models, each
 * constructor argument is filled by reflection with the element's non-null value, or else the
 * shared value. Otherwise, whichever model exists is returned.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import kotlin.reflect.full.memberProperties

suspend fun mergeTextElementModel(
    componentState: ComponentState,
    elementName: String,
): ElementModel? {
    val elementModel = componentState.data[elementName] as? TextElementModel
    // If the element is absent or names no properties, the lookup still runs, using the empty key.
    val properties = elementModel?.properties ?: ""
    // A null properties map, or an entry that is not a text model, leaves no shared model.
    val elementModelProperties = componentState
        .properties
        ?.get(properties) as? TextElementModel
    var result: ElementModel? = elementModel
    if (elementModelProperties != null) {
        val merged: ElementModel? = if (elementModel != null) {
            // Rebuild through the constructor: each argument takes the element's own value,
            // falling back to the value of the shared properties model.
            val propertiesByName = TextElementModel::class.memberProperties.associateBy { it.name }
            val constructor = KClassResolver.constructorOf(TextElementModel::class.java)
            val arguments = constructor.parameters.associateWith { parameter ->
                val property = ConstructorPropertyLookup.propertyFor(parameter, propertiesByName)
                // Only a null element value defers to the shared model. Non-null values are copied
                // over unchanged.
                property.get(elementModel) ?: property.get(elementModelProperties)
            }
            constructor.callBy(arguments) as ElementModel?
        } else {
            elementModelProperties
        }
        // If the rebuild yields null, the element itself stays as the result.
        if (merged != null) {
            result = merged
        }
    }
    return result
}
