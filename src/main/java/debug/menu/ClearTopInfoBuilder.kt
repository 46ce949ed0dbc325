/*
 * When invoked, passes ClearTopFlagSetter to the InfoBuilder's activity call.
 */
package debug.menu

import router.InfoBuilder

internal object ClearTopInfoBuilder : (InfoBuilder) -> Unit {

    override fun invoke(infoBuilder: InfoBuilder) {
        infoBuilder.activity(ClearTopFlagSetter)
    }
}
