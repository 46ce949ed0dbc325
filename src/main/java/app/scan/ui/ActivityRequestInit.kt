/*
 * Route info step that hands ActivityRequestConfig to the builder's configure call.
 */
package app.scan.ui

import router.InfoBuilder

object ActivityRequestInit : (InfoBuilder) -> Unit {
    override fun invoke(infoBuilder: InfoBuilder) {
        infoBuilder.configure(ActivityRequestConfig)
    }
}
