/*
 * Holds initialization status and optional home page metadata; isAvailable defaults to false but
 * may be null.
 */
package com.quasatra.app.morpheus

data class DCInitInfo(
    val isAvailable: Boolean? = false,
    val homePageMeta: DCHomePageMeta? = null
) {
    data class DCHomePageMeta(
        val existHomePage: Boolean = false,
        val homePagePath: String?
    )
}
