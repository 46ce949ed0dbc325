/*
 * Info builder block that registers only the VerifyCodeFragment configuration.
 */
package app.quanelor

import router.InfoBuilder

internal val WithInfoConfig: InfoBuilder.() -> Unit = {
    fragment(VerifyCodeFragmentConfig)
}
