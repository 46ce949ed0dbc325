package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable
import payload.ActionPayload

/** Serialized element model for a video; ratio is width / height. */
@Serializable
data class VideoElementModel(
    override val elementType: String = "Video",
    val source: List<VideoSource>? = null,
    val poster: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val ratio: Double? = null,
    val clickEvents: List<String>? = null,
    val actionPayload: ActionPayload? = null,
    override val properties: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
    override val onAppear: OnAppear? = null,
) : ElementModel()
