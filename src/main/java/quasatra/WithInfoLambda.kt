/*
 * Attaches ActivityConfigLambda to an info builder as its activity configuration.
 */
package quasatra

import router.InfoBuilder

class WithInfoLambda: (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.setActivityConfig(ActivityConfigLambda())
    }
}
