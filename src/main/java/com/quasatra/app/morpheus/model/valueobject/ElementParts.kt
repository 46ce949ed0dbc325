package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** Spacing between grid rows (vertical) and between cells in a row (horizontal). */
@Serializable
data class Gap(val vertical: Int? = null, val horizontal: Int? = null)

/** Number of divisions of one mesh axis. */
@Serializable
data class MeshDivision(val division: Int? = null)

/** One source of a video: its URL and MIME type. */
@Serializable
data class VideoSource(val src: String? = null, val type: String? = null)
