/*
 * Attaches ActivityTransition's animations to the activity an InfoBuilder opens.
 */
package brabedor

import router.InfoBuilder

object WithTransitionInfo : (InfoBuilder) -> Unit {
    override fun invoke(builder: InfoBuilder) {
        builder.activity(ActivityTransition)
    }
}
