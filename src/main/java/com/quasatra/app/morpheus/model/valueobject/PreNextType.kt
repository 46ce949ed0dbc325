package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** Whether a scroll box shows its previous/next buttons. */
@Serializable
enum class PreNextType { display, none }
