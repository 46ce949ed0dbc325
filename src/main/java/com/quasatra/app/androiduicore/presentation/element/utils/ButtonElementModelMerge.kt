/*
 * Resolves the button model used for one named element of a component state. The element's data
 * entry names a shared properties model. When both exist, reflection rebuilds a button model whose
 * constructor arguments take the element's non-null values, or else the shared ones. Without a
 * shared model, the element is returned unchanged.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import kotlin.reflect.full.memberProperties

suspend fun mergeButtonElementModel(
    componentState: ComponentState,
    elementName: String,
): ElementModel? {
    // A missing entry, or an entry of another model type, gives null here rather than throwing.
    val elementModel = componentState.data[elementName] as? ButtonElementModel
    val properties = elementModel?.properties ?: ""
    val elementModelProperties = componentState
        .properties
        ?.get(properties) as? ButtonElementModel
    var result: ElementModel? = elementModel
    if (elementModelProperties != null) {
        val merged: ElementModel? = if (elementModel != null) {
            // Rebuild through the constructor: each argument takes the element's own value,
            // falling back to the value of the shared properties model.
            val propertiesByName = ButtonElementModel::class.memberProperties.associateBy { it.name }
            val constructor = KClassResolver.constructorOf(ButtonElementModel::class.java)
            val arguments = constructor.parameters.associateWith { parameter ->
                val property = ConstructorPropertyLookup.propertyFor(parameter, propertiesByName)
                // Only null falls back, so an element value of false or empty text still beats the
                // shared value.
                property.get(elementModel) ?: property.get(elementModelProperties)
            }
            constructor.callBy(arguments) as ElementModel?
        } else {
            // Here the element is absent but the key still matched a button model, so the shared
            // model is used on its own.
            elementModelProperties
        }
        if (merged != null) {
            result = merged
        }
    }
    return result
}
