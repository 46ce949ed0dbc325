/*
 * Route info step that configures the builder with RequestCodeSetter.DEFAULT.
 */
package app.scan.ui

import router.InfoBuilder

object ScanResultRouteInit : (InfoBuilder) -> Unit {
    override fun invoke(infoBuilder: InfoBuilder) {
        infoBuilder.configure(RequestCodeSetter.DEFAULT)
    }
}
