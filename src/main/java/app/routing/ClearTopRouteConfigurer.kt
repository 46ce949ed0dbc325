/*
 * Same as ClearTopInfoConfigurer, but applies ClearTopActivityLambda; both add the clear-top flag.
 */
package app.routing

import router.InfoBuilder

val ClearTopRouteConfigurer: (InfoBuilder) -> Unit = {
	it.activity(ClearTopActivityLambda)
}
