/*
 * Merges a named video element with the shared video properties model its data entry refers to,
 * both taken from one component state. When both exist, the constructor is called reflectively,
 * and each argument prefers the element's value over the shared one unless the element's value is
 * null. With no shared model, the element is returned unchanged. If only the shared model exists,
 * it is returned.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.VideoElementModel
import kotlin.reflect.full.memberProperties

suspend fun mergeVideoElementModel(
    componentState: ComponentState,
    elementName: String,
): ElementModel? {
    val elementModel = componentState.data[elementName] as? VideoElementModel
    val properties = elementModel?.properties ?: ""
    val elementModelProperties = componentState
        .properties
        ?.get(properties) as? VideoElementModel
    var result: ElementModel? = elementModel
    if (elementModelProperties != null) {
        val merged: ElementModel? = if (elementModel != null) {
            // Rebuild through the constructor: each argument takes the element's own value,
            // falling back to the value of the shared properties model.
            val propertiesByName = VideoElementModel::class.memberProperties.associateBy { it.name }
            val constructor = KClassResolver.constructorOf(VideoElementModel::class.java)
            // Arguments are keyed by constructor parameter, so callBy receives each parameter
            // explicitly.
            val arguments = constructor.parameters.associateWith { parameter ->
                val property = ConstructorPropertyLookup.propertyFor(parameter, propertiesByName)
                // Both reads use the same property, so a value falls back only to the same-named
                // field of the shared model.
                property.get(elementModel) ?: property.get(elementModelProperties)
            }
            constructor.callBy(arguments) as ElementModel?
        } else {
            // With the element missing, the shared model alone is returned.
            elementModelProperties
        }
        if (merged != null) {
            result = merged
        }
    }
    return result
}
