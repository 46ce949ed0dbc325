package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** Where the site's translations come from, and its default language. */
@Serializable
data class I18nSource(val url: String? = null, val defaultLang: String? = null)
