package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** Scroll axis of a container. */
@Serializable
enum class ScrollDirection { horizontal, vertical }
