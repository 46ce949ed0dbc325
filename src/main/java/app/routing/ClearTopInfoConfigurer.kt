/*
 * Configures a route's activity scope through ClearTopFlagLambda, adding the clear-top flag.
 */
package app.routing

import router.InfoBuilder

val ClearTopInfoConfigurer: (InfoBuilder) -> Unit = {
    it.activity(ClearTopFlagLambda)
}
