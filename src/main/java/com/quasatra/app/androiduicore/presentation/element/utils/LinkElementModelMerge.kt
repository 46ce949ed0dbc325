/*
 * Gives the effective link model for a named element by layering the element over the shared
 * properties model its entry names. Both models come from the same component state. A constructor
 * rebuild merges them field by field, and the element's non-null values win. If either lookup
 * finds no link model, the function returns whichever one it did find, or null.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import kotlin.reflect.full.memberProperties

suspend fun mergeLinkElementModel(
    componentState: ComponentState,
    elementName: String,
): ElementModel? {
    val elementModel = componentState.data[elementName] as? LinkElementModel
    val properties = elementModel?.properties ?: ""
    val elementModelProperties = componentState
        .properties
        ?.get(properties) as? LinkElementModel
    // The default result is the element itself, or null; it is kept whenever no shared link model
    // is found.
    var result: ElementModel? = elementModel
    if (elementModelProperties != null) {
        val merged: ElementModel? = if (elementModel != null) {
            // Rebuild through the constructor: each argument takes the element's own value,
            // falling back to the value of the shared properties model.
            val propertiesByName = LinkElementModel::class.memberProperties.associateBy { it.name }
            val constructor = KClassResolver.constructorOf(LinkElementModel::class.java)
            val arguments = constructor.parameters.associateWith { parameter ->
                val property = ConstructorPropertyLookup.propertyFor(parameter, propertiesByName)
                // For example, a parameter with a null element value and a shared value of 5
                // receives 5, while an element value of 3 stays 3.
                property.get(elementModel) ?: property.get(elementModelProperties)
            }
            // callBy returns Any?, hence the cast. Every parameter is in the map, so no
            // constructor default applies.
            constructor.callBy(arguments) as ElementModel?
        } else {
            elementModelProperties
        }
        if (merged != null) {
            result = merged
        }
    }
    return result
}
