package com.quasatra.app.morpheus.model.entity

import kotlinx.serialization.Serializable

/** A theme value of the site's global style: a colour or size by name. */
@Serializable
data class ThemeStyle(val value: String? = null)
