package com.quasatra.app.morpheus.model.valueobject

/** An element model that links to another page through hrefValue. */
interface HrefModel {
    val hrefValue: String?
}
