/*
 * Bundles an element's type, link target and event data into one immutable value, built from an
 * optional element model through the companion factory.
 */
package com.quasatra.app.androiduicore.presentation.context.wrapper

import payload.ActionPayload
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.HrefModel

data class ElementWrapperContext(
    val elementType: String?,
    val hrefValue: String?,
    val event: Event?,
) {
    data class Event(
        val clickEvents: List<String>?,
        val actionPayload: ActionPayload?,
    )

    companion object {
        /**
         * A null model yields null type and href; href is filled only for an HrefModel, while the
         * given event is always kept.
         */
        fun from(
            model: ElementModel?,
            event: Event,
        ) = ElementWrapperContext(
            elementType = model?.elementType,
            hrefValue = (model as? HrefModel)?.hrefValue,
            event = event,
        )
    }
}
