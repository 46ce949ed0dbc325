package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable
import payload.ActionPayload

/** Serialized element model for a horizontal row of children; gap.horizontal spaces them. */
@Serializable
data class RowElementModel(
    override val elementType: String = "Row",
    val gap: Gap? = null,
    val clickEvents: List<String>? = null,
    val actionPayload: ActionPayload? = null,
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
    override val onAppear: OnAppear? = null,
) : ElementModel()
