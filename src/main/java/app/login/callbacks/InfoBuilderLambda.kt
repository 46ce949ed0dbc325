/*
 * Configures a route's info builder so that LoginContentFrameInit sets up the target fragment.
 */
package app.login.callbacks

import router.InfoBuilder

object InfoBuilderLambda : Function1<InfoBuilder, Unit> {
    override fun invoke(p1: InfoBuilder) {
        p1.fragment(LoginContentFrameInit)
    }
}
