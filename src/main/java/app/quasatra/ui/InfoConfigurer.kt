/*
 * Configures route info by applying the shared activity configurer, exposed as one reused
 * instance.
 */
package app.quasatra.ui

import router.InfoBuilder

class InfoConfigurer : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.activity(ActivityConfigurer.instance)
    }

    companion object {
        val instance = InfoConfigurer()
    }
}
