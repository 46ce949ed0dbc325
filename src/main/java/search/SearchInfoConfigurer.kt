/*
 * Applies SearchActivityConfigurer to the activity settings of an InfoBuilder.
 */
package search

import router.InfoBuilder

internal object SearchInfoConfigurer : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.activity(SearchActivityConfigurer)
    }
}
