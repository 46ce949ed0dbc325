/*
 * Sets route info so the target activity uses ActivityAnimationConfig's bottom-entry animation.
 */
package product.card.ui

import router.InfoBuilder

object WithInfoConfigurator : (InfoBuilder) -> Unit {
    override fun invoke(
        infoBuilder: InfoBuilder
    ) {
        infoBuilder.activity(
            ActivityAnimationConfig
        )
    }
}
