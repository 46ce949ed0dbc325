/*
 * Returns the Row model for a named element, layering the element's own model from the component's
 * data over the shared Row model that the properties map holds under the element's properties key.
 * Member properties are indexed by name so that ConstructorPropertyLookup can pair each
 * constructor parameter with the property to read on both objects.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import kotlin.reflect.full.memberProperties

suspend fun mergeRowElementModel(
    componentState: ComponentState,
    elementName: String,
): ElementModel? {
    val defaultElementModel = componentState.data[elementName] as? RowElementModel
    var mergedElementModel = defaultElementModel
    val propertiesToUse = defaultElementModel?.properties ?: ""
    val selectedElementModel = componentState.properties?.get(propertiesToUse) as? RowElementModel
    selectedElementModel?.let { propertiesElementModel ->
        run {
            mergedElementModel = if (defaultElementModel != null) {
                val memberProperties = RowElementModel::class.memberProperties.associateBy { it.name }
                val javaClass: Class<RowElementModel> = RowElementModel::class.java
                val kotlinClass =
                    KClassResolver.toKotlinClass(javaClass)
                // Values set on the element itself win over those of the referenced properties model
                kotlinClass.callBy(kotlinClass.parameters.associateWith { param ->
                    val property = ConstructorPropertyLookup.find(param, memberProperties)!!
                    // The first non-null value wins: a field null on the element and 6 on the
                    // shared model gives 6, while one that is 2 on the element and 1 on the shared
                    // model gives 2.
                    property.get(defaultElementModel) ?: property.get(propertiesElementModel)
                })
            } else {
                selectedElementModel
            } ?: mergedElementModel
        }
    }
    // Null only if no Row model exists in either place.
    return mergedElementModel
}
